/*
 * Handles the brand-detail HTTP response and passes a successful model to the presenter's view
 * through getBrandDetailSuc; any other result code shows a fixed toast instead.
 */
package app.brand.detail;

import com.jr.android.model.BrandDetailsModel;

import org.alnotia.http.callback.HttpCallback;
import org.alnotia.core.utils.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

public final class BrandDetailCallback extends HttpCallback<BrandDetailsModel> {
    public final BrandDetailPresenterImpl presenter;

    public BrandDetailCallback(BrandDetailPresenterImpl presenter1) {
        presenter = presenter1;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWork) {
        // A request failure only null-checks the throwable, so nothing reaches the view.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(BrandDetailsModel value) {
        // A null body is dropped silently, with neither a view update nor a toast.
        if (value != null) {
            // Only code 1 counts as success, and the return skips the toast.
            if (value.code == 1) {
                presenter.getView().getBrandDetailSuc(value);
                return;
            }
            ToastUtils.INSTANCE.toast("数据获取失败");
        }
    }
}
