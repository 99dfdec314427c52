/*
 * Delivers the guess-you-like goods list to the view when the response code is 1 and shows a
 * failure toast for any other code. A null body and transport failures produce no feedback.
 */
package app.goods.detail.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jr.android.newModel.GoodsModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

/**
 * 猜你喜欢 请求回调
 */
public final class YoulikeGoodsCallback extends HttpCallback<GoodsModel> {

    public final GoodsDetailPresenterImpl presenter;

    public YoulikeGoodsCallback(GoodsDetailPresenterImpl goodsDetailPresenterImpl) {
        presenter = goodsDetailPresenterImpl;
    }

    @Override
    public void onFailure(@NonNull Throwable e, boolean isNetwork) {
        // Only the null check runs, so the view receives nothing for a failed request.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(@Nullable GoodsModel data) {
        if (data != null) {
            if (data.code == 1) {
                presenter.getView().getYoulikeSuc(data);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }

}
