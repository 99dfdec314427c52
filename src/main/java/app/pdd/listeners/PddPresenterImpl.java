/*
 * Presenter for the Pdd screen that builds four requests against the activity and hands each
 * response to its own callback class, which reports back through getView(). The constructor
 * registers this presenter with the view, so the view can call requests right after creation.
 * Every request is bound to the current activity, so setActivity changes which activity later
 * requests use.
 */
package app.pdd.listeners;

import com.jr.android.ui.pdd.PddActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest.RequestBuilder;

public final class PddPresenterImpl implements PddPresenter {
    /**
     * These fields are public and mutable; callbacks reach the view through getView() when a
     * response arrives, so replacing view redirects responses of requests still in flight.
     */
    public PddActivity activity;
    public PddView view;

    public PddPresenterImpl(PddActivity activity, PddView view) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        view.setPresenter(this);
    }

    public final PddActivity getActivity() {
        return this.activity;
    }

    public final PddView getView() {
        return this.view;
    }

    /**
     * No setup happens on start; requests run only when a request method is called.
     */
    @Override
    public void start() {

    }

    @Override
    public void requestPdd() {
        RequestBuilder requestBuilder = new RequestBuilder("home/jp");
        requestBuilder.binder(this.activity).addParams("type", "pdd").enqueue(new PddHomeRequestCallback(this));
    }

    @Override
    public void requestPddCategory() {
        RequestBuilder requestBuilder = new RequestBuilder("goods/category");
        requestBuilder.binder(this.activity).addParams("type", "pdd").enqueue(new PddCategoryRequestCallback(this));
    }

    @Override
    public void requestPddCategoryDetails(String category_id, int page) {
        Intrinsics.checkParameterIsNotNull(category_id, "category_id");
        RequestBuilder requestBuilder = new RequestBuilder("goods/goods_list");
        requestBuilder.binder(
                this.activity).addParams("category_id", category_id)
                .addParams("site", "pdd")
                .addParams("page", page).addParams("page_size", Integer.valueOf(10))
                .enqueue(new PddCategoryDetailsCallback(this));
    }

    @Override
    public void requestPddRecommendList() {
        RequestBuilder requestBuilder = new RequestBuilder("app/pinduoduo/recommendList");
        requestBuilder.binder(this.activity).addParams("lastPage", Integer.valueOf(1)).addParams("sort_type", Integer.valueOf(1)).enqueue(new PddRecommendCallback(this));
    }

    public final void setActivity(PddActivity pddActivity) {
        Intrinsics.checkParameterIsNotNull(pddActivity, "<set-?>");
        this.activity = pddActivity;
    }

    public final void setView(PddView pddView) {
        Intrinsics.checkParameterIsNotNull(pddView, "<set-?>");
        this.view = pddView;
    }
}
