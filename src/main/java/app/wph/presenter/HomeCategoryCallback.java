/*
 * Receives the vph category response. A non-null body whose public code field is 1 is passed to
 * the view's getVphCategorySuc, and any other code shows a fetch-failure toast. A null body or a
 * failed request leaves the screen unchanged.
 */
package app.wph.presenter;

import com.jr.android.newModel.HomeCategoryModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class HomeCategoryCallback extends HttpCallback<HomeCategoryModel> {
    public final WphPresenterImpl presenter;

    public HomeCategoryCallback(WphPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(HomeCategoryModel model) {
        if (model != null) {
            if (model.code == 1) {
                presenter.getView().getVphCategorySuc(model);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
