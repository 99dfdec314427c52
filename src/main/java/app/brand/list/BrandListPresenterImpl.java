/*
 * Presenter for the brand list screen that issues two requests, each answered through its own
 * callback to the view. requestBrandTypes loads the categories, and requestBrandList loads the
 * brands of one category; BrandListTabListener calls requestBrandList whenever a tab is selected.
 * The constructor attaches itself to the view first, so the view can trigger either request.
 */
package app.brand.list;

import com.jr.android.ui.brandList.BrandListActivity;

import org.alnotia.http.HttpRequest;

import kotlin.jvm.internal.Intrinsics;

public final class BrandListPresenterImpl implements BrandListPresenter {
    public BrandListActivity activity;
    public BrandListView view;

    public BrandListPresenterImpl(final BrandListActivity activity, final BrandListView view) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        // The view gets its presenter here, before any request runs.
        this.view.setPresenter(this);
    }

    public final BrandListActivity getActivity() {
        return this.activity;
    }

    public final BrandListView getView() {
        return this.view;
    }

    @Override
    public void start() {
    }

    @Override
    public void requestBrandList(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Always asks for page 1 with page_size 100, and no later pages are requested here, so one
        // call yields at most what fits on that single page.
        new HttpRequest.RequestBuilder("goods/brand_list")
                .binder(activity)
                .addParams("category_id", id)
                .addParams("page", 1)
                .addParams("page_size", 100)
                .enqueue(new BrandListCallback(this));
    }

    @Override
    public void requestBrandTypes() {
        // The category request sends no parameters, and BrandTypeCallback handles the reply.
        new HttpRequest.RequestBuilder("goods/brand_type")
                .binder(activity)
                .enqueue(new BrandTypeCallback(this));
    }

    public final void setActivity(BrandListActivity brandListActivity) {
        Intrinsics.checkParameterIsNotNull(brandListActivity, "<set-?>");
        activity = brandListActivity;
    }

    public final void setView(BrandListView brandListView) {
        Intrinsics.checkParameterIsNotNull(brandListView, "<set-?>");
        view = brandListView;
    }
}
