/*
 * Reports the result of an uncollect request to the view as a boolean that is true only when the
 * response code is 1. A null body shows a failure toast, and transport failures are ignored.
 */
package app.goods.detail.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.model.ApiResponse;
import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

/**
 * 取消收藏 回调
 */
public final class UnCollectCallback extends HttpCallback<ApiResponse> {

    public final GoodsDetailPresenterImpl presenter;

    public UnCollectCallback(GoodsDetailPresenterImpl goodsDetailPresenterImpl) {
        presenter = goodsDetailPresenterImpl;
    }

    @Override
    public void onFailure(@NonNull Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(@Nullable ApiResponse data) {
        if (data != null) {
            // Any code other than 1, such as 0, reaches the view as false rather than producing a
            // toast.
            presenter.getView().getUnCollectSuc(data.code == 1);
        } else {
            ToastUtils.INSTANCE.toast("取消收藏失败");
        }
    }

}
