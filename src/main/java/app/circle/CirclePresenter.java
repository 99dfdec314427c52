/*
 * Declares the requests the circle screen can make; each implementation reports results back
 * through CircleView. Page numbers start at 1, as the refresh listener shows.
 */
package app.circle;

import com.jr.android.model.ExplosiveProductsModel;

import org.alnotia.core.mvp.BasePresenter;

public interface CirclePresenter extends BasePresenter {
    void requestArticleList(String categoryId, int pageNumber);

    void requestCategory();

    void requestShareNum(String id);

    void requestTaoWords(String from, ExplosiveProductsModel.DataBean bean, String id);

    void requestChangeLink(String tag, ExplosiveProductsModel.DataBean bean);

    void requestExplosiveProducts(String categoryId, int pageNumber);
}
