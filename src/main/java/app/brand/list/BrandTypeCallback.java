/*
 * Delivers the brand category response to the view when code is 1, and shows a fixed toast for any
 * other code. A request failure only null-checks the throwable.
 */
package app.brand.list;

import com.jr.android.newModel.BrandTypeModel;

import app.feedback.QuickToast;
import org.alnotia.http.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BrandTypeCallback extends HttpCallback<BrandTypeModel> {
    public final BrandListPresenterImpl presenter;

    public BrandTypeCallback(BrandListPresenterImpl presenter1) {
        presenter = presenter1;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(BrandTypeModel value) {
        // A null body produces neither a view update nor a toast. BrandListCallback, by contrast,
        // toasts in that case.
        if (value != null) {
            if (value.code == 1) {
                presenter.getView().getBrandTypesSuc(value);
            } else {
                QuickToast.Companion.show("数据获取失败");
            }
        }
    }
}
