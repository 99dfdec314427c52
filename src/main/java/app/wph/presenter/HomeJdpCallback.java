/*
 * Handles the home featured-data response for the vph type. A non-null body with code 1 goes to
 * the view's getVphSuc, and any other code shows a fetch-failure toast. The view's loading dialog
 * is shown on start and hidden on end, so it covers the whole request.
 */
package app.wph.presenter;

import com.jr.android.model.JDPModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.utils.ToastUtils;
import org.alnotia.http.callback.HttpCallback;

public final class HomeJdpCallback extends HttpCallback<JDPModel> {
    public final WphPresenterImpl presenter;

    public HomeJdpCallback(WphPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Throwable e, boolean isNetwork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }

    @Override
    public void onResponse(JDPModel jdpModel) {
        if (jdpModel != null) {
            if (jdpModel.getCode() == 1) {
                presenter.getView().getVphSuc(jdpModel);
            } else {
                ToastUtils.INSTANCE.toast("数据获取失败");
            }
        }
    }

    @Override
    public void onStart() {
        presenter.getView().showDialog("加载中");
    }

    @Override
    public void onEnd() {
        presenter.getView().hideDialog();
    }
}
