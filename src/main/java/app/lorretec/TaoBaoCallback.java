/*
 * Wraps the data request with a loading dialog: onStart shows it, and onEnd schedules
 * HideDialogAction to hide it 500 ms later. onResponse forwards code-1 data to the view or shows a
 * failure toast for other codes, while a null body and transport failures give no message.
 */
package app.lorretec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jr.android.model.TaoBaoModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;
import org.alnotia.async.DelayExecutor;

/**
 * 淘宝数据 请求回调
 */
public final class TaoBaoCallback extends HttpCallback<TaoBaoModel> {

    public final LorreTecPresenterImpl presenter;

    public TaoBaoCallback(LorreTecPresenterImpl lorreTecPresenterImpl) {
        presenter = lorreTecPresenterImpl;
    }

    @Override
    public void onStart() {
        presenter.getView().showDialog("加载中");
    }

    @Override
    public void onFailure(@NonNull Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onEnd() {
        // HideDialogAction reaches the view through this callback's presenter field, so that field
        // must stay set until the delay runs.
        DelayExecutor.INSTANCE.delay(new HideDialogAction(this), 500L);
    }

    @Override
    public void onResponse(@Nullable TaoBaoModel data) {
        if (data != null) {
            if (data.getCode() == 1) {
                presenter.getView().getTaobaoSuc(data);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
