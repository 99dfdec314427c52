/*
 * Sends the two HTTP requests for the classified goods screen and passes their results to the view
 * through callback objects. The constructor registers itself on the view. requestPic and
 * requestSearch each build a request bound to the activity and pass this presenter to
 * ClassifyPicCallback or ClassifySearchCallback. Those callbacks call getView() when the reply
 * arrives and report success or requestError.
 */
package ui.goodslist.classify;

import com.jr.android.ui.goodsList.ClassifyGoodsListActivity;

import org.alnotia.http.HttpRequest;

public final class ClassifyGoodsPresenterImpl implements ClassifyGoodsPresenter {
    public ClassifyGoodsListActivity activity;
    public ClassifyGoodsView view;

    public ClassifyGoodsPresenterImpl(ClassifyGoodsListActivity mActivity, ClassifyGoodsView mView) {
        this.activity = mActivity;
        this.view = mView;
        // Links the view back to this presenter, so the view can issue requests as soon as
        // construction finishes.
        view.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void requestPic(@org.jetbrains.annotations.NotNull String children_id) {
        new HttpRequest.RequestBuilder("home/goods_ad")
                .binder(activity)
                .addParams("children_id", children_id)
                .enqueue(new ClassifyPicCallback(this));
    }

    @Override
    public void requestSearch(@org.jetbrains.annotations.NotNull String site, @org.jetbrains.annotations.NotNull String type, @org.jetbrains.annotations.NotNull String eliteId, int page, @org.jetbrains.annotations.NotNull String order_by, @org.jetbrains.annotations.NotNull String sort) {
        new HttpRequest.RequestBuilder("goods/jd_querygoods")
                .binder(activity)
                .addParams("site", site)
                .addParams("type", type)
                .addParams("eliteId", eliteId)
                .addParams("page", page)
                .addParams("page_size", 10)
                .addParams("order_by", order_by)
                .addParams("sort", sort)
                .enqueue(new ClassifySearchCallback(this));
    }

    public final ClassifyGoodsListActivity getActivity() {
        return this.activity;
    }

    public final void setActivity(@org.jetbrains.annotations.NotNull ClassifyGoodsListActivity activity) {
        this.activity = activity;
    }

    public final ClassifyGoodsView getView() {
        return this.view;
    }

    /**
     * Callbacks read the view only when a reply arrives, so replacing it here also redirects
     * replies to requests already in flight.
     */
    public final void setView(@org.jetbrains.annotations.NotNull ClassifyGoodsView view) {
        this.view = view;
    }
}
