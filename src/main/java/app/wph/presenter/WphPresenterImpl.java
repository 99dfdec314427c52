/*
 * Issues the vph screen's network requests and routes each response to a callback that reports to
 * the view. Each request is bound to the activity and enqueued with a new callback holding this
 * presenter. That callback reads the view through getView when the response arrives, so a view
 * replaced with setView receives later responses.
 */
package app.wph.presenter;

import com.jr.android.ui.wph.WphActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

public final class WphPresenterImpl implements WphPresenter {
    public WphActivity activity;
    public WphView view;

    public WphPresenterImpl(WphActivity activity1, WphView view1) {
        Intrinsics.checkParameterIsNotNull(activity1, "activity");
        Intrinsics.checkParameterIsNotNull(view1, "view");

        this.activity = activity1;
        this.view = view1;
        // Because the presenter registers itself here, the view can call it straight after
        // construction with no separate setup step.
        view1.setPresenter(this);
    }

    @Override
    public void requestVph() {
        new HttpRequest.RequestBuilder("home/jp")
                .binder(activity)
                .addParams("type", "vph")
                .enqueue(new HomeJdpCallback(this));
    }

    @Override
    public void requestVphCategory() {
        new HttpRequest.RequestBuilder("goods/category")
                .binder(activity)
                .addParams("type", "vph")
                .enqueue(new HomeCategoryCallback(this));
    }

    @Override
    public void requestVphCategoryDetails(String category_id, int page) {
        Intrinsics.checkParameterIsNotNull(category_id, "category_id");

        // Each call requests one page of ten goods; the caller supplies the page number and
        // category id.
        new HttpRequest.RequestBuilder("goods/goods_list")
                .binder(activity)
                .addParams("category_id", category_id)
                .addParams("site", "pdd")
                .addParams("page", page)
                .addParams("page_size", 10)
                .enqueue(new GoodsListCallback(this));
    }

    @Override
    public void requestVphRecommendList() {
        // This request always sends page 1 with sort type 1, so repeated calls send identical
        // parameters.
        new HttpRequest.RequestBuilder("app/pinduoduo/recommendList")
                .binder(activity)
                .addParams("lastPage", 1)
                .addParams("sort_type", 1)
                .enqueue(new RecommendListCallback(this));
    }

    /**
     * start does nothing, so no request is sent until the screen calls one of the request methods.
     */
    @Override
    public void start() {

    }

    public final WphActivity getActivity() {
        return activity;
    }

    public final void setActivity(WphActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    public final WphView getView() {
        return view;
    }

    public final void setView(WphView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
    }


}
