/*
 * Turns the category request's result into one call on CircleItemFragment2: requestFenLeiSuc on
 * success, requestFeiLeiFailed with a message for every other outcome.
 */
package app.circle;

import com.jr.android.model.ArticleCategoryModel;
import com.jr.android.ui.circle.CircleItemFragment2;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.callback.HttpCallback;

public final class ArticleCategoryCallback extends HttpCallback<ArticleCategoryModel> {
    public final CircleItemFragment2 fragment;

    public ArticleCategoryCallback(CircleItemFragment2 fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ArticleCategoryModel value) {
        if (value != null) {
            // Only code 1 counts as success; any other code takes the failure branch.
            if (value.code == 1) {
                fragment.requestFenLeiSuc(value);
            } else {
                CircleItemFragment2 target = fragment;
                CharSequence message = value.message;
                // Uses the server's message when it has text, otherwise a fixed retry prompt, so a
                // null or "" message still shows something.
                target.requestFeiLeiFailed(message == null || message.length() == 0 ? "请重试" : value.message);
            }
        } else {
            fragment.requestFeiLeiFailed("数据异常，请联系管理员");
        }
    }

    @Override
    public void onFailure(Throwable e, boolean isParseException) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // Network and parse errors end the same way, because isParseException is not consulted.
        this.fragment.requestFeiLeiFailed("服务器异常，请重试");
    }
}
