package app.lorretec;

import org.alnotia.core.mvp.BasePresenter;

/**
 * 新人免单 Presenter接口
 */
public interface LorreTecPresenter extends BasePresenter {

    /**
     * 请求淘宝数据
     */
    void requestTaobao();

    /**
     * 请求更多 商品
     */
    void requestYoulike(int page);
}
