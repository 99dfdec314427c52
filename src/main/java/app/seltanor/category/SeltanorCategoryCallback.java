/*
 * Passes a SeltanorCategoryModel reply to getCategorySuc on the owning CategoryPresenter's view
 * when getCode() is 1. Any other code shows a fetch-failure toast through QuickToast.
 */
package app.seltanor.category;

import com.jr.android.newModel.SeltanorCategoryModel;

import app.feedback.QuickToast;
import org.alnotia.http.callback.HttpCallback;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SeltanorCategoryCallback extends HttpCallback<SeltanorCategoryModel> {
    public final CategoryPresenter owner;

    public SeltanorCategoryCallback(CategoryPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NotNull Throwable e, boolean logicError) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(SeltanorCategoryModel response) {
        // A null response and every request failure end with no toast and no view call.
        if (response != null) {
            if (response.getCode() == 1) {
                this.owner.getView().getCategorySuc(response);
            } else {
                QuickToast.Companion.show("数据获取失败");
            }
        }
    }
}
