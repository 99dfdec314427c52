/*
 * Delivers a page of the free-goods list to the view when the response code is 1 and shows a
 * failure toast for other codes. A null body and transport failures are ignored.
 */
package app.lorretec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jr.android.newModel.LorreTecModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

/**
 * 商品列表 请求回调
 */
public final class YoulikeCallback extends HttpCallback<LorreTecModel> {

    public final LorreTecPresenterImpl presenter;

    public YoulikeCallback(LorreTecPresenterImpl lorreTecPresenterImpl) {
        presenter = lorreTecPresenterImpl;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(@NonNull Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onEnd() {
        // The dialog is hidden at once, without the 500 ms delay TaoBaoCallback uses, and onStart
        // here shows none itself.
        presenter.getView().hideDialog();
    }

    @Override
    public void onResponse(@Nullable LorreTecModel data) {
        if (data != null) {
            if (data.getCode() == 1) {
                presenter.getView().getYoulikeSuc(data);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }

}
