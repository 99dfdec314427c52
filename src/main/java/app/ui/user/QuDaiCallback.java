/*
 * Passes the QuYuDaiLiModel data fetched by requestQuDai to the presenter's view through
 * requestQuDaiSuc; nothing else is done with it.
 */
package app.ui.user;

import com.jr.android.model.QuYuDaiLiModel;

import kotlin.jvm.internal.Intrinsics;
import org.alnotia.core.callback.DetailCallback;

public final class QuDaiCallback extends DetailCallback<QuYuDaiLiModel.DataBean> {
    public final UserCenterPresenterImpl presenter;

    public QuDaiCallback(UserCenterPresenterImpl userCenterPresenterImpl) {
        this.presenter = userCenterPresenterImpl;
    }

    @Override
    public void suc(QuYuDaiLiModel.DataBean dataBean) {
        Intrinsics.checkParameterIsNotNull(dataBean, "value");
        // The view is read when the reply arrives, so the data goes to whichever view setView last
        // installed.
        this.presenter.getView().requestQuDaiSuc(dataBean);
    }
}
