/*
 * HTTP callback for the Pdd category request, passing a successful category model to the view's
 * getPddCategorySuc.
 */
package app.pdd.listeners;

import com.jr.android.newModel.HomeCategoryModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class PddCategoryRequestCallback extends HttpCallback<HomeCategoryModel> {
    public final PddPresenterImpl presenter;

    public PddCategoryRequestCallback(PddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isOnCanceled) {
        // Failures are silent.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(HomeCategoryModel model) {
        if (null != model) {
            // Only code 1 reaches the view; other codes show a failure toast and a null model is
            // ignored.
            if (model.code == 1) {
                presenter.getView().getPddCategorySuc(model);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
