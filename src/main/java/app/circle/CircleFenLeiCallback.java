/*
 * Reports the outcome of the category request to CircleItemFragment1. Code 1 passes the model to
 * requestFenLeiSuc, and every other outcome, including a request failure or a null body, calls
 * requestFeiLeiFailed with a message.
 */
package app.circle;

import com.jr.android.model.ArticleCategoryModel;
import com.jr.android.ui.circle.CircleItemFragment1;

import org.alnotia.http.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CircleFenLeiCallback extends HttpCallback<ArticleCategoryModel> {
    public final CircleItemFragment1 fragment;

    public CircleFenLeiCallback(CircleItemFragment1 fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Any request failure reports a fixed message, whatever the error was.
        fragment.requestFeiLeiFailed("服务器异常，请重试");
    }

    @Override
    public void onResponse(ArticleCategoryModel value) {
        if (value != null) {
            if (value.code == 1) {
                fragment.requestFenLeiSuc(value);
                return;
            }
            CircleItemFragment1 owner = fragment;
            CharSequence message = value.message;
            // The server's message is used when it is non-empty. A null or empty message, for
            // example "", falls back to a fixed retry prompt.
            owner.requestFeiLeiFailed(message == null || message.length() == 0 ? "请重试" : value.message);
        } else {
            // A null body gets its own fixed message, separate from the failure and bad-code
            // cases.
            fragment.requestFeiLeiFailed("数据异常，请联系管理员");
        }
    }
}
