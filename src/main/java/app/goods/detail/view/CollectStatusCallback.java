/*
 * HTTP callback that reports a collect request's result to the presenter's view, treating response
 * code 1 as success and any other code as failure.
 */
package app.goods.detail.view;

import org.alnotia.core.model.ApiResponse;
import org.alnotia.core.utils.ToastUtils;

import org.alnotia.http.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;

public final class CollectStatusCallback extends HttpCallback<ApiResponse> {
    public final GoodsDetailPresenterImpl presenter;

    public CollectStatusCallback(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isCache) {
        // Transport failures give the user no feedback; only a null response raises a toast.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(ApiResponse t) {
        if (t != null) {
            presenter.getView().getCollectSuc(t.code == 1);
        } else {
            ToastUtils.INSTANCE.toast("收藏失败");
        }
    }

}
