/*
 * HTTP callback for the goods detail request: onStart schedules a delayed loading dialog, onEnd
 * marks loading done and hides it, and onResponse shows code-1 data or toasts and finishes the
 * activity.
 */
package app.goods.detail.view;

import com.jr.android.newModel.GoodsDetailModel;

import org.alnotia.core.utils.ToastUtils;

import org.alnotia.async.DelayExecutor;
import org.alnotia.http.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsDetailCallback extends HttpCallback<GoodsDetailModel> {
    public final GoodsDetailPresenterImpl presenter;

    public GoodsDetailCallback(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onEnd() {
        // Set before hiding so a delayed loading task firing after the response sees the flag and
        // skips the dialog.
        this.presenter.setLoadEnd(true);
        this.presenter.getView().hideDialog();
    }

    @Override public void onFailure(Throwable e, boolean isCache) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        // A transport failure only toasts; unlike a bad or null response it does not finish the
        // activity.
        ToastUtils.INSTANCE.toast("数据获取失败");
    }

    @Override
    public void onResponse(GoodsDetailModel t) {
        if (t != null) {
            if (t.getCode() == 1) {
                this.presenter.getView().getDetailSuc(t);
                return;
            }
            ToastUtils.INSTANCE.toast("商品真的不存在");
        } else {
            ToastUtils.INSTANCE.toast("数据获取失败");
        }
        this.presenter.getActivity().finish();
    }

    @Override
    public void onStart() {
        // Responses within 100 ms never show the dialog, since LoadingDialogRunnable checks the
        // load-end flag first.
        DelayExecutor.INSTANCE.delay(new LoadingDialogRunnable(this), 100L);
    }

}
