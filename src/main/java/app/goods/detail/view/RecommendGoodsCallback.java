/*
 * HTTP callback for recommended goods that passes a code-1 model to the presenter's view and
 * toasts a fetch-failure message for any other code.
 */
package app.goods.detail.view;

import com.jr.android.newModel.GoodsModel;

import org.alnotia.core.utils.ToastUtils;

import org.alnotia.http.callback.HttpCallback;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendGoodsCallback extends HttpCallback<GoodsModel> {
    public final GoodsDetailPresenterImpl presenter;

    public RecommendGoodsCallback(GoodsDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isCache) {
        // Transport failures and null responses both end silently, leaving the recommendation area
        // without feedback.
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(GoodsModel t) {
        if (t != null) {
            if (t.code == 1) {
                presenter.getView().getRecommendSuc(t);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }

}
