/*
 * Forwards virtual data to the view only when the response is non-null with code 1; every other
 * response and every failure is dropped without feedback.
 */
package app.goods.detail.view;

import androidx.annotation.NonNull;

import com.jr.android.newModel.VirtualModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.callback.HttpCallback;

/**
 * 虚拟数据 请求回调
 */
public final class VirtualCallback extends HttpCallback<VirtualModel> {

    public final GoodsDetailPresenterImpl presenter;

    public VirtualCallback(GoodsDetailPresenterImpl goodsDetailPresenterImpl) {
        presenter = goodsDetailPresenterImpl;
    }

    @Override
    public void onFailure(@NonNull Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(VirtualModel data) {
        // Unlike the uncollect callback, a null body or a different code shows no toast here.
        if (data != null && data.getCode() == 1) {
            presenter.getView().getVirtualDataSuc(data);
        }
    }
}
