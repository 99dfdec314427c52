package app.goods.detail.view;

import androidx.annotation.Nullable;

import com.jr.android.newModel.GoodsDetailModel;
import com.jr.android.newModel.GoodsModel;
import com.jr.android.newModel.VirtualModel;

import java.io.File;

import org.alnotia.core.mvp.BaseView;

/**
 * 商品详情 View接口
 */
public interface GoodsDetailView extends BaseView<GoodsDetailPresenter> {

    /**
     * 获取 商品详情数据
     */
    void getDetailSuc(GoodsDetailModel data);

    /**
     * 商品收藏 结果
     */
    void getCollectSuc(boolean flag);

    /**
     * 取消收藏 结果
     */
    void getUnCollectSuc(boolean flag);

    /**
     * 获取 相关推荐 数据
     */
    void getRecommendSuc(GoodsModel data);

    /**
     * 获取 猜你喜欢 数据
     */
    void getYoulikeSuc(GoodsModel data);

    /**
     * 商品描述图片 回调
     */
    void requestGoodsPicSuc(String url);

    /**
     * 获取 虚拟数据
     */
    void getVirtualDataSuc(VirtualModel data);

    /**
     * 视频下载 回调
     */
    void requestDownloadVideoSuc(File file);
}
