/*
 * HTTP callback for the Pdd home request: it shows a loading dialog when the request starts, hides
 * it when the request ends, and passes a code-1 model to the view's getPddSuc.
 */
package app.pdd.listeners;

import com.jr.android.model.JDPModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class PddHomeRequestCallback extends HttpCallback<JDPModel> {
    public final PddPresenterImpl presenter;

    public PddHomeRequestCallback(PddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEnd() {
        presenter.getView().hideDialog();
    }

    @Override
    public void onStart() {
        presenter.getView().showDialog("加载中");
    }

    @Override
    public void onFailure(Throwable e, boolean isOnCanceled) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(JDPModel model) {
        if (null != model) {
            // Any other code shows a failure toast; a null model or a failure leaves the view
            // untouched apart from the dialog.
            if (model.getCode() == 1) {
                presenter.getView().getPddSuc(model);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
