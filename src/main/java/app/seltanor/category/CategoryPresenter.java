/*
 * Presenter for the Seltanor category screen. It builds three HTTP requests, each bound to the
 * activity and answered by its own callback: the category list, one category's goods by page, and
 * a keyword search. Callbacks reach the screen through getView, so the view set here is where
 * results land.
 */
package app.seltanor.category;

import com.jr.android.ui.classfiy.SeltanorActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.HttpRequest;

public final class CategoryPresenter implements SeltanorContract {

    public SeltanorActivity activity;
    public SeltanorView view;

    public CategoryPresenter(SeltanorActivity activity, SeltanorView view) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        // Registering with the view in the constructor lets the view call back into this presenter
        // as soon as it is built.
        this.view.setPresenter(this);
    }

    public final SeltanorActivity getActivity() {
        return activity;
    }

    public final SeltanorView getView() {
        return view;
    }

    public final void setActivity(SeltanorActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }

    public final void setView(SeltanorView view) {
        Intrinsics.checkParameterIsNotNull(view, "<set-?>");
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void requestCategory() {
        (new HttpRequest.RequestBuilder("seltanor/seltanor_goods_cate")).binder(this.activity).enqueue(new SeltanorCategoryCallback(this));
    }

    @Override
    public void requestCategoryDetails(String id, int page, int page_size) {
        // The category id is sent as "type", with page and page_size passed through unchanged;
        // SeltanorDataCallback handles the reply.
        Intrinsics.checkParameterIsNotNull(id, "id");
        (new HttpRequest.RequestBuilder("seltanor/seltanor_goods_type")).binder(this.activity).addParams("type", id).addParams("page", page).addParams("page_size", page_size).enqueue(new SeltanorDataCallback(this));
    }

    @Override
    public void requestSearch(String keyword, int page, int page_size) {
        // Search results go to CategoryDetailsCallback2, which forwards only responses with code
        // 1.
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        (new HttpRequest.RequestBuilder("seltanor/duomaisearch")).binder(this.activity).addParams("keyword", keyword).addParams("page", page).addParams("page_size", page_size).enqueue(new CategoryDetailsCallback2(this));
    }
}
