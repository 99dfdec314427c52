/*
 * Receives the results of the privilege-tab requests, one method per CenterPresenterImpl callback.
 * Only the category request has a failure method; the other requests report success only.
 */
package app.privilege.dialogs;

import com.jr.android.newModel.Bank;
import com.jr.android.newModel.Category;
import com.jr.android.newModel.TequanAdvModel;
import com.jr.android.newModel.UserInfo;

import java.util.List;

import org.alnotia.core.mvp.BaseView;

/**
 * A privilege screen driven by CenterPresenter.
 */
public interface CenterView extends BaseView<CenterPresenter> {
    void getAdvSuc(TequanAdvModel.DataBean adv);

    void getUserInfoSuc(UserInfo userInfo);

    void getCategorySuc(List<Category> value);

    void getCategoryFail(String msg);

    void getRankSuc(List<Bank> item);
}
