/*
 * Passes a SeltanorDataModel reply to getCategoryDetailsSuc on the owning CategoryPresenter's view
 * when getCode() is 1. Any other code shows a fetch-failure toast. It does not call getSearchSuc.
 */
package app.seltanor.category;

import com.jr.android.newModel.SeltanorDataModel;

import app.feedback.QuickToast;
import org.alnotia.http.callback.HttpCallback;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SeltanorDataCallback extends HttpCallback<SeltanorDataModel> {
    public final CategoryPresenter owner;

    public SeltanorDataCallback(CategoryPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NotNull Throwable e, boolean logicError) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(SeltanorDataModel response) {
        // Null responses and request failures are dropped with no message to the user.
        if (response != null) {
            if (response.getCode() == 1) {
                this.owner.getView().getCategoryDetailsSuc(response);
            } else {
                QuickToast.Companion.show("数据获取失败");
            }
        }
    }
}
