/*
 * Defines the callbacks the presenter's response handlers call on the circle screen, covering
 * success results, the end of a request and errors.
 */
package app.circle;

import com.jr.android.model.ArticleCategoryModel;
import com.jr.android.model.ArticleModel;
import com.jr.android.model.ExplosiveProductsModel;

import org.alnotia.core.mvp.BaseView;

public interface CircleView extends BaseView<CirclePresenter> {
    void getArticleListSuc(ArticleModel model);

    void getCategorySuc(ArticleCategoryModel categoryModel);

    /**
     * Called from the article list callback's onEnd, after the loading dialog has been hidden.
     */
    void requestEnd();

    /**
     * Used both for a response without code 1 and for a transport failure.
     */
    void requestError();

    void getShareNumSuc();

    void getTaoWordsSuc(String from, ExplosiveProductsModel.DataBean bean, String id);

    void requestChangeLinkSuc(String tag, ExplosiveProductsModel.DataBean bean, String taoWords);

    void gettExplosiveProductsSuc(ExplosiveProductsModel model);
}
