/*
 * Presenter for the category screen. It registers itself with the view at construction. It then
 * sends category requests to one shared endpoint, bound to ClassifyActivity, and routes the
 * replies through CategoryCallback or CategoryDetailsCallback back to the view. The two requests
 * differ only in the cat_id parameter.
 */
package app.seltanor.category;

import com.jr.android.ui.classfiy.ClassifyActivity;

import org.alnotia.http.HttpRequest;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ClassifyPresenter implements CategoryContract {

    @NotNull
    public ClassifyActivity activity;
    @NotNull
    public CategoryView2 view;

    public ClassifyPresenter(@NotNull ClassifyActivity activity, @NotNull CategoryView2 view) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.activity = activity;
        this.view = view;
        // setPresenter runs inside the constructor, so the view holds this presenter before any
        // request is made. A later setView does not call setPresenter again.
        this.view.setPresenter(this);
    }

    @NotNull
    public final ClassifyActivity getActivity() {
        return this.activity;
    }

    @NotNull
    public final CategoryView2 getView() {
        return this.view;
    }


    @Override
    public void requestCategory() {
        new HttpRequest.RequestBuilder("goods/categoryHaodanke")
                .binder(this.activity)
                .enqueue(new CategoryCallback(this));
    }

    @Override
    public void requestCategoryDetails(@NotNull String cat_id) {
        Intrinsics.checkParameterIsNotNull(cat_id, "cat_id");
        new HttpRequest.RequestBuilder("goods/categoryHaodanke")
                .binder(this.activity)
                .addParams("cat_id", cat_id)
                .enqueue(new CategoryDetailsCallback(this));
    }

    /**
     * start does nothing. Requests begin only when requestCategory or requestCategoryDetails is
     * called.
     */
    @Override
    public void start() {

    }
    public final void setActivity(@NotNull ClassifyActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "<set-?>");
        this.activity = activity;
    }
    public final void setView(@NotNull CategoryView2 categoryView2) {
        Intrinsics.checkParameterIsNotNull(categoryView2, "<set-?>");
        this.view = categoryView2;
    }
}
