/*
 * HTTP callback for requestYoulike pages: a body with code 1 goes to the view's getYoulikeSuc, any
 * other code shows a toast, and a null body is ignored.
 */
package app.taobao;

import com.jr.android.newModel.GoodsListModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.callback.HttpCallback;

import org.alnotia.core.utils.ToastUtils;

public final class YoulikeCallback extends HttpCallback<GoodsListModel> {

    public final TaoBaoPresenterImpl presenter;

    public YoulikeCallback(TaoBaoPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean flag) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onEnd() {
        // The dialog is hidden as soon as the request ends, with no delay as in TaoBaoCallback,
        // and onStart shows none.
        this.presenter.getView().hideDialog();
    }

    @Override
    public void onResponse(GoodsListModel data) {
        if (data != null) {
            if (data.getCode() == 1) {
                this.presenter.getView().getYoulikeSuc(data);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }
}
