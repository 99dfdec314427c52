/*
 * Handles the brand-list HTTP response in three ways. Code 1 hands the model to the presenter's
 * view, any other code toasts the server's msg, and a null body toasts a fixed failure message. A
 * request failure only null-checks the throwable.
 */
package app.brand.list;

import com.jr.android.newModel.BrandListModel;

import app.feedback.QuickToast;
import org.alnotia.http.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;

public final class BrandListCallback extends HttpCallback<BrandListModel> {
    public final BrandListPresenterImpl presenter;

    public BrandListCallback(BrandListPresenterImpl presenter1) {
        presenter = presenter1;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetWork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(BrandListModel value) {
        if (value != null) {
            if (value.code == 1) {
                presenter.getView().getBrandListSuc(value);
            } else {
                QuickToast.Companion toastFactory = QuickToast.Companion;
                String msg = value.msg;
                // A null msg throws here instead of showing an empty toast.
                Intrinsics.checkExpressionValueIsNotNull(msg, "value.msg");
                toastFactory.show(msg);
            }
        } else {
            QuickToast.Companion.show("数据获取失败");
        }
    }
}
