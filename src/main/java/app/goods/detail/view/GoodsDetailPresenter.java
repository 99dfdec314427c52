package app.goods.detail.view;

import androidx.annotation.NonNull;

import org.alnotia.core.mvp.BasePresenter;

/**
 * 商品详情 Presenter接口
 */
public interface GoodsDetailPresenter extends BasePresenter {

    /**
     * 请求商品详情
     */
    void requestDetail(@NonNull String goodsId, @NonNull String site);

    /**
     * 收藏商品
     */
    void requestCollect(@NonNull String goodsId, @NonNull String site);

    /**
     * 取消收藏
     */
    void requestUnCollect(@NonNull String goodsId, @NonNull String site);

    /**
     * 请求 相关推荐 数据
     */
    void requestRecommend(@NonNull String goodsId);

    /**
     * 请求商品描述图片
     */
    void requestGoodsPic(@NonNull String goodsId);

    /**
     * 请求虚拟数据
     */
    void requestVirtualData(@NonNull String minPrice, @NonNull String maxPrice);

    /**
     * 请求商品 (猜你喜欢)
     */
    void requestYoulike();

    /**
     * 下载视频
     */
    void requestDownloadVideo(@NonNull String url);
}
