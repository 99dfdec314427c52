/*
 * Routes the goods search reply to the view: code 1 goes to getSearchSuc, and a transport failure
 * or any other code goes to requestError, with a toast for the latter.
 */
package ui.goodslist.classify;

import com.jr.android.newModel.GoodsListModel;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class ClassifySearchCallback extends HttpCallback<GoodsListModel> {
    public final ClassifyGoodsPresenterImpl presenter;

    public ClassifySearchCallback(ClassifyGoodsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean canRetry) {
        presenter.getView().requestError();
    }

    @Override
    public void onResponse(GoodsListModel response) {
        // A null body is ignored, so neither success nor error reaches the view for that page.
        if (response == null) return;

        if (response.getCode() == 1) {
            presenter.getView().getSearchSuc(response);
        } else {
            presenter.getView().requestError();
            ToastUtils.INSTANCE.toast("数据获取失败");
        }
    }
}
