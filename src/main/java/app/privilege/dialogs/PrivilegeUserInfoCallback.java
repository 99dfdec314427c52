package app.privilege.dialogs;

import com.jr.android.newModel.UserInfo;

import org.alnotia.core.callback.DetailCallback;

/**
 * The user's savings summary for the view; a failure leaves the header as it was.
 */
public final class PrivilegeUserInfoCallback extends DetailCallback<UserInfo> {
    public final CenterPresenterImpl presenter;

    public PrivilegeUserInfoCallback(CenterPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void suc(UserInfo value) {
        presenter.view.getUserInfoSuc(value);
    }
}
