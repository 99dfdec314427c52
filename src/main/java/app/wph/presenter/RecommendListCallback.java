/*
 * Handles the recommended-list response. A non-null body with code 1 goes through the same view
 * method as category goods, getVphGoodsListSuc, so the view gets both kinds of list through one
 * entry. Any other code shows a fetch-failure toast.
 */
package app.wph.presenter;

import com.jr.android.newModel.GoodsListModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class RecommendListCallback extends HttpCallback<GoodsListModel> {
    public final WphPresenterImpl presenter;

    public RecommendListCallback(WphPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(GoodsListModel model) {
        if (model != null) {
            if (model.getCode() == 1) {
                presenter.getView().getVphGoodsListSuc(model);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
