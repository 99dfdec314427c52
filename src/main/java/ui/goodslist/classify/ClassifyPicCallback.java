/*
 * Routes the banner picture reply to the view: code 1 goes to getPicSuc, and a transport failure
 * or any other code goes to requestError, with a toast for the latter.
 */
package ui.goodslist.classify;

import com.jr.android.newModel.ClassifyGoodsPicModel;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class ClassifyPicCallback extends HttpCallback<ClassifyGoodsPicModel> {
    public final ClassifyGoodsPresenterImpl presenter;

    public ClassifyPicCallback(ClassifyGoodsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean canRetry) {
        presenter.getView().requestError();
    }

    @Override
    public void onResponse(ClassifyGoodsPicModel response) {
        // A null body is dropped, so the view gets neither success nor error for it.
        if (response == null) return;

        if (response.code == 1) {
            presenter.getView().getPicSuc(response);
        } else {
            presenter.getView().requestError();
            ToastUtils.INSTANCE.toast("数据获取失败");
        }
    }
}
