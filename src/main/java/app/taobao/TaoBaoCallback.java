/*
 * HTTP callback for the home taobao request: it shows the view's dialog when the request starts,
 * hides it 500 ms after the request ends, and hands a successful model to the view.
 */
package app.taobao;

import com.jr.android.model.TaoBaoModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.async.DelayExecutor;
import org.alnotia.http.callback.HttpCallback;

import org.alnotia.core.utils.ToastUtils;

public final class TaoBaoCallback extends HttpCallback<TaoBaoModel> {

    public final TaoBaoPresenterImpl presenter;

    public TaoBaoCallback(TaoBaoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean flag) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onStart() {
        presenter.getView().showDialog("加载中");
    }

    @Override
    public void onEnd() {
        // hide the loading dialog a little later
        DelayExecutor.INSTANCE.delay(new HideDialogFunction(this), 500L);
    }

    @Override
    public void onResponse(TaoBaoModel data) {
        // A null body is ignored; only code 1 counts as success, and any other code shows a toast.
        if (data != null) {
            if (data.getCode() == 1) {
                this.presenter.getView().getTaobaoSuc(data);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
