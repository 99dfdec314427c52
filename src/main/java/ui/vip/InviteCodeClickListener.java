/*
 * Handles a tap on the invite code. With no invite code on the current user, it opens the
 * bind-invite-code screen and updates the label when that screen returns. Otherwise it copies the
 * code to the clipboard and confirms with a toast. Any Throwable along either path, including the
 * NullPointerException for a detached fragment, ends in the 没有找到邀请码 toast.
 */
package ui.vip;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.App;
import com.jr.android.model.UserModel;
import com.jr.android.ui.login.BindInviteCodeActivity;
import com.jr.android.ui.vip.VIPFragment121;

import org.alnotia.utils.ClipboardHelper;
import org.alnotia.utils.text.StringUtils;

/**
 * 邀请码按钮点击监听器
 */
public final class InviteCodeClickListener implements View.OnClickListener {
    public final VIPFragment121 fragment;

    public InviteCodeClickListener(VIPFragment121 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            UserModel.DataBean data = App.Companion.getInstance().userInfo().data;
            if (StringUtils.INSTANCE.isEmpty(data.invite_code)) {
                //去填写邀请人
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    throw new NullPointerException();
                }
                // The result handler receives the bean read above and this listener, and it
                // reaches the fragment's view through the listener.
                BindInviteCodeActivity.Companion.updateInviteCode(activity, 3).navigation(new InviteCodeResultHandler(data, this));
            } else {
                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    throw new NullPointerException();
                }
                // The code is read again from App's user info instead of from data, so the copy
                // uses the value current at this moment.
                ClipboardHelper.INSTANCE.copyTxt(activity, App.Companion.getInstance().userInfo().data.invite_code);
                fragment.toast("已复制邀请码");
            }
        } catch (Throwable e) {
            fragment.toast("没有找到邀请码");
        }
    }
}
