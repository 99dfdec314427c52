/*
 * HTTP callback for the category goods-list request made by PddPresenterImpl, handing a successful
 * list to the view through the presenter.
 */
package app.pdd.listeners;

import com.jr.android.newModel.GoodsListModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class PddCategoryDetailsCallback extends HttpCallback<GoodsListModel> {
    public final PddPresenterImpl presenter;

    public PddCategoryDetailsCallback(PddPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isOnCanceled) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(GoodsListModel model) {
        if (null != model) {
            // Code 1 counts as success; any other code shows a failure toast, and a null model
            // does nothing.
            if (model.getCode() == 1) {
                presenter.getView().getPddGoodsListSuc(model);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
