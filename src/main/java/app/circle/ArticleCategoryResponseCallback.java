/*
 * Forwards a successful category response from the presenter to its view's getCategorySuc, shows a
 * toast when the code is not 1, and ignores a null body and transport failures.
 */
package app.circle;

import com.jr.android.model.ArticleCategoryModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class ArticleCategoryResponseCallback extends HttpCallback<ArticleCategoryModel> {
    public ArticleCategoryResponseCallback(CirclePresenterImpl view) {
        super();
        this.view = view;
    }

    public void onResponse(ArticleCategoryModel value) {
        if (value != null) {
            // Code 1 is the only success value.
            if (value.code == 1) {
                this.view.getView().getCategorySuc(value);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }

    @Override
    public void onFailure(Throwable e, boolean isParseException) {
        // Nothing beyond the null check happens on failure, so the user sees no feedback.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    public final CirclePresenterImpl view;
}
