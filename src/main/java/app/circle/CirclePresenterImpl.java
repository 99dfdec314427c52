/*
 * Builds each CircleFragment request with HttpRequest.RequestBuilder bound to the fragment and
 * hands the reply to a nested callback. That callback keeps this presenter plus what the request
 * must carry back, such as the from value, the tag and the goods bean. The goods requests show a
 * dialog that their callbacks close in onEnd. Success goes to the view, while failures call
 * requestError or toast through the fragment, depending on the request.
 */
package app.circle;

import com.jr.android.model.ChangeLinkModel;
import com.jr.android.model.ExplosiveProductsModel;
import com.jr.android.newModel.TaoWordsModel;
import com.jr.android.ui.circle.CircleFragment;

import org.alnotia.core.model.ApiResponse;
import org.alnotia.http.HttpRequest;
import org.alnotia.http.callback.HttpCallback;

import app.api.endpoints.ApiUrls;

/**
 * The requests of CircleFragment: articles and their categories, the hot-sale goods posts, goods link
 * conversion, Taobao passwords and share counts. Results go to the view.
 */
public final class CirclePresenterImpl implements CirclePresenter {
    public final CircleFragment fragment;
    public final CircleView view;

    public CirclePresenterImpl(CircleFragment fragment, CircleView view) {
        this.fragment = fragment;
        this.view = view;
        // Hands itself to the view during construction, so the view is wired to this presenter
        // before any request is made.
        view.setPresenter(this);
    }

    public CircleView getView() {
        return view;
    }

    @Override
    public void start() {
    }

    @Override
    public void requestArticleList(String categoryId, int pageNumber) {
        // Only page 1 opens the dialog, so pages 2, 3 and on load without it; every page asks for
        // 10 items.
        if (pageNumber == 1) view.showDialog("加载中");
        new HttpRequest.RequestBuilder(ApiUrls.article).binder(fragment)
                .addParams("type", categoryId)
                .addParams("page", pageNumber)
                .addParams("page_size", 10)
                .enqueue(new ArticleListResponseCallback(this));
    }

    @Override
    public void requestCategory() {
        new HttpRequest.RequestBuilder(ApiUrls.articleCategory).binder(fragment)
                .addParams("type", "article")
                .enqueue(new ArticleCategoryResponseCallback(this));
    }

    @Override
    public void requestShareNum(String id) {
        new HttpRequest.RequestBuilder(ApiUrls.shareNum).binder(fragment)
                .addParams("id", id)
                .enqueue(new ShareNumCallback(this));
    }

    @Override
    public void requestTaoWords(String from, ExplosiveProductsModel.DataBean bean, String id) {
        // Opens the dialog on every call; TaoWordsCallback.onEnd closes it after success or
        // failure alike.
        view.showDialog("生成中");
        // image is the first entry of itempic_old, or an empty string when that list is null or
        // empty; the url parameter carries the id argument.
        new HttpRequest.RequestBuilder(ApiUrls.taoword).binder(fragment)
                .addParams("goods_id", bean.itemid)
                .addParams("url", id)
                .addParams("title", bean.itemtitle)
                .addParams("image", bean.itempic_old == null || bean.itempic_old.isEmpty() ? "" : bean.itempic_old.get(0))
                .enqueue(new TaoWordsCallback(this, from, bean));
    }

    @Override
    public void requestChangeLink(String tag, ExplosiveProductsModel.DataBean bean) {
        // ChangeLinkCallback keeps tag and bean so requestChangeLinkSuc gets them back with the
        // converted url; a null couponurl is sent as an empty string.
        view.showDialog("转换中");
        new HttpRequest.RequestBuilder(ApiUrls.changeLink).binder(fragment)
                .addParams("goods_id", bean.itemid)
                .addParams("site", bean.site)
                .addParams("couponurl", bean.couponurl == null ? "" : bean.couponurl)
                .enqueue(new ChangeLinkCallback(this, tag, bean));
    }

    @Override
    public void requestExplosiveProducts(String categoryId, int pageNumber) {
        // The same page-1 dialog rule as the articles applies, but ProductsCallback.onEnd hides
        // the dialog for every page, including pages that never opened it.
        if (pageNumber == 1) view.showDialog("加载中");
        new HttpRequest.RequestBuilder(ApiUrls.explosiveProducts).binder(fragment)
                .addParams("site", "haodanku")
                .addParams("cid", categoryId)
                .addParams("page", pageNumber)
                .addParams("page_size", 10)
                .enqueue(new ProductsCallback(this));
    }

    /** goods/faquan: a page of posts, or requestError; requestEnd always. */
    static final class ProductsCallback extends HttpCallback<ExplosiveProductsModel> {
        final CirclePresenterImpl presenter;

        ProductsCallback(CirclePresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(ExplosiveProductsModel value) {
            // A null body or a code other than 1 takes the same requestError path as a network
            // failure.
            if (value != null && value.code == 1) presenter.view.gettExplosiveProductsSuc(value);
            else presenter.view.requestError();
        }

        @Override
        public void onFailure(Throwable e, boolean isNetworkError) {
            presenter.view.requestError();
        }

        @Override
        public void onEnd() {
            // The dialog is hidden before requestEnd is called, whichever branch ran.
            presenter.view.hideDialog();
            presenter.view.requestEnd();
        }
    }

    /** api/shareNum: the share was counted. */
    static final class ShareNumCallback extends HttpCallback<ApiResponse> {
        final CirclePresenterImpl presenter;

        ShareNumCallback(CirclePresenterImpl presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onResponse(ApiResponse value) {
            // Other codes, a null body and failures are all ignored; the view hears nothing.
            if (value != null && value.code == 1) presenter.view.getShareNumSuc();
        }

        @Override
        public void onFailure(Throwable e, boolean isNetworkError) {
        }
    }

    /** turn/taoword: the password of a goods link, or the server's message. */
    static final class TaoWordsCallback extends HttpCallback<TaoWordsModel> {
        final CirclePresenterImpl presenter;
        final String from;
        final ExplosiveProductsModel.DataBean bean;

        TaoWordsCallback(CirclePresenterImpl presenter, String from, ExplosiveProductsModel.DataBean bean) {
            this.presenter = presenter;
            this.from = from;
            this.bean = bean;
        }

        @Override
        public void onResponse(TaoWordsModel value) {
            // Success needs code 1 and a data object; only password_simple goes on, together with
            // the from value and bean given to requestTaoWords.
            if (value != null && value.code == 1 && value.data != null) {
                presenter.view.getTaoWordsSuc(from, bean, value.data.password_simple);
            } else {
                // A null body gets the fixed message; otherwise the server's msg is shown as it
                // stands, also for code 1 without data.
                presenter.fragment.toast(value == null ? "淘口令生成失败" : value.msg);
            }
        }

        @Override
        public void onFailure(Throwable e, boolean isNetworkError) {
            presenter.fragment.toast("淘口令生成失败");
        }

        @Override
        public void onEnd() {
            presenter.view.hideDialog();
        }
    }

    /** turn/goods_turn: the converted link of a goods. */
    static final class ChangeLinkCallback extends HttpCallback<ChangeLinkModel> {
        final CirclePresenterImpl presenter;
        final String tag;
        final ExplosiveProductsModel.DataBean bean;

        ChangeLinkCallback(CirclePresenterImpl presenter, String tag, ExplosiveProductsModel.DataBean bean) {
            this.presenter = presenter;
            this.tag = tag;
            this.bean = bean;
        }

        @Override
        public void onResponse(ChangeLinkModel value) {
            // A null body, another code or missing data all show the same fixed message as a
            // network failure.
            if (value != null && value.code == 1 && value.data != null) {
                presenter.view.requestChangeLinkSuc(tag, bean, value.data.url);
            } else {
                presenter.fragment.toast("商品转链失败");
            }
        }

        @Override
        public void onFailure(Throwable e, boolean isNetworkError) {
            presenter.fragment.toast("商品转链失败");
        }

        @Override
        public void onEnd() {
            // Closes the dialog that requestChangeLink opened, after either outcome.
            presenter.view.hideDialog();
        }
    }
}
