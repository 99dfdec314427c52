/*
 * Presenter that fetches one brand's details and routes the result back through BrandDetailView.
 * The constructor registers itself with the view, so the view can call requestBrandDetails. The
 * reply arrives in BrandDetailCallback, which reaches the view again through getView, so swapping
 * the view with setView redirects later replies.
 */
package app.brand.detail;

import com.jr.android.ui.brandDetails.BrandDetailsActivity;

import org.alnotia.http.HttpRequest;

import kotlin.jvm.internal.Intrinsics;

public final class BrandDetailPresenterImpl implements BrandDetailPresenter {
    public BrandDetailsActivity activity;
    public BrandDetailView view;

    public BrandDetailPresenterImpl(final BrandDetailsActivity activity, final BrandDetailView view) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        // Registering here hands the view its presenter before any request can be made.
        this.view.setPresenter(this);
    }

    public final BrandDetailsActivity getActivity() {
        return this.activity;
    }

    public final BrandDetailView getView() {
        return this.view;
    }

    @Override
    public void start() {
    }

    @Override
    public void requestBrandDetails(String id) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        // Sends a GET to goods/brand_detail with the id as a query parameter, with the activity
        // passed to binder and the reply delivered to a new BrandDetailCallback.
        new HttpRequest.RequestBuilder("goods/brand_detail")
                .binder(activity)
                .get()
                .addParams("id", id)
                .enqueue(new BrandDetailCallback(this));
    }

    public final void setActivity(BrandDetailsActivity brandDetailsActivity) {
        // Like the constructor, both setters throw on null, so activity and view are never null.
        Intrinsics.checkParameterIsNotNull(brandDetailsActivity, "<set-?>");
        activity = brandDetailsActivity;
    }

    public final void setView(BrandDetailView brandDetailView) {
        Intrinsics.checkParameterIsNotNull(brandDetailView, "<set-?>");
        view = brandDetailView;
    }
}
