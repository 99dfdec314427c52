/*
 * Passes the top-level category reply from ClassifyPresenter.requestCategory to the presenter's
 * view when its code is 1. Any other code shows a fetch-failure toast through ToastUtils.
 */
package app.seltanor.category;

import com.jr.android.newModel.SuperCategoryModel;

import org.alnotia.http.callback.HttpCallback;
import org.alnotia.core.utils.ToastUtils;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryCallback extends HttpCallback<SuperCategoryModel> {
    public final ClassifyPresenter owner;
    public CategoryCallback(ClassifyPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(@NotNull Throwable e, boolean logicError) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(SuperCategoryModel response) {
        // A null response and any request failure end silently, with no toast and no view call.
        if (response != null){
            if (response.code == 1){
                this.owner.getView().getCategorySuc(response);
            }else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
