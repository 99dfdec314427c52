/*
 * Receives the ad data fetched by the user-center presenter and hands it straight to the
 * presenter's view through requestAdSuc.
 */
package app.ui.user;

import com.jr.android.model.ADModel;

import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.callback.DetailCallback;

public final class CenterAdCallback extends DetailCallback<ADModel.DataBean> {
    public final UserCenterPresenterImpl presenter;

    public CenterAdCallback(UserCenterPresenterImpl userCenterPresenterImpl) {
        this.presenter = userCenterPresenterImpl;
    }

    @Override
    public void suc(ADModel.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "value");
        // The view is read when the reply arrives, so it goes to whichever view setView last
        // installed.
        this.presenter.getView().requestAdSuc(dataBean);
    }
}
