/*
 * Receives the goods-list response for a category request. A non-null body with code 1 is passed
 * to the presenter's view, and any other code shows a fetch-failure toast. A null body or a failed
 * request leaves the screen unchanged.
 */
package app.wph.presenter;

import com.jr.android.newModel.GoodsListModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class GoodsListCallback extends HttpCallback<GoodsListModel> {
    public final WphPresenterImpl presenter;

    public GoodsListCallback(WphPresenterImpl presenter) {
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
