/*
 * Passes the reply from ClassifyPresenter.requestCategoryDetails to the view's
 * getCategoryDetailsSuc when its code is 1. Any other code shows a fetch-failure toast through
 * QuickToast. The model type is the same as for the top-level request.
 */
package app.seltanor.category;

import com.jr.android.newModel.SuperCategoryModel;

import app.feedback.QuickToast;
import org.alnotia.http.callback.HttpCallback;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryDetailsCallback extends HttpCallback<SuperCategoryModel> {
    public final ClassifyPresenter owner;

    public CategoryDetailsCallback(ClassifyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NotNull Throwable e, boolean logicError) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(SuperCategoryModel response) {
        // Null responses and request failures are dropped without any message.
        if (response != null){
            if (response.code == 1){
                this.owner.getView().getCategoryDetailsSuc(response);
            }else {
                QuickToast.Companion.show("数据获取失败");
            }
        }
    }
}
