/*
 * Handles the reply to the request sent by TopBgClickHandler. On the success code it closes that
 * handler's dialog and shows a toast. It then sets the cached user's pay_info.is_view to 1 and
 * calls saveUserInfo. On any other code it shows the server message as a toast.
 */
package app.privilege.dialogs;

import com.jr.android.App;
import com.jr.android.BaseActivity;
import com.jr.android.model.UserModel;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.callback.HttpCallback;
import org.alnotia.core.model.ApiResponse;

/**
 * 激活码成功回调
 */
public final class ActivateCodeCallback extends HttpCallback<ApiResponse> {
    /**
     * The click handler that sent the request; the dialog and the fragment used for toasts are
     * reached through it.
     */
    public final TopBgClickHandler owner;

    public ActivateCodeCallback(TopBgClickHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(final ApiResponse value) {
        // A null response does nothing, so there is no toast and the dialog stays open.
        if (value != null) {
            if (value.code == BaseActivity.Companion.getSUC()) {
                // 关闭弹窗
                owner.dialog.dismiss();
                // 提示
                owner.owner.fragment.toast("激活成功");

                UserModel userinfo = App.Companion.getInstance().userInfo();
                // The change is made on the object returned by userInfo() before saveUserInfo()
                // runs.
                userinfo.data.pay_info.is_view = 1;
                App.Companion.getInstance().saveUserInfo();


            } else {
                owner.owner.fragment.toast(value.msg);
            }
        }
    }

    @Override public void onFailure(Throwable e, boolean netWork) {
        Intrinsics.checkParameterIsNotNull(e, "e");
    }
}
