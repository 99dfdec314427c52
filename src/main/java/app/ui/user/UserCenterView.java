/*
 * Lists the results the user-center screen receives from its presenter: ad data, the parsed user
 * model and QuDai data.
 */
package app.ui.user;

import com.jr.android.model.ADModel;
import com.jr.android.model.QuYuDaiLiModel;
import com.jr.android.model.UserModel;

import org.alnotia.core.mvp.BaseView;

public interface UserCenterView extends BaseView<UserCenterPresenter> {
    void requestAdSuc(ADModel.DataBean dataBean);

    void requestDataSuc(UserModel userModel);

    void requestQuDaiSuc(QuYuDaiLiModel.DataBean dataBean);
}
