/*
 * Click listener that copies the signed-in user's invite code to the clipboard and confirms with a
 * toast. If any step throws, for example because there is no activity or the user data is missing,
 * it shows a warning and calls requestSaveUserInfo instead.
 */
package ui.vip;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.App;
import com.jr.android.ui.vip.VIPFragment;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.jvm.internal.Intrinsics;
import org.alnotia.utils.ClipboardHelper;

public final class InviteCodeCopyListener implements View.OnClickListener {
    public final VIPFragment fragment;

    public InviteCodeCopyListener(VIPFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            FragmentActivity activity = this.fragment.getActivity();
            // When the fragment is detached this throws NullPointerException, which the catch
            // below turns into the reload path.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
            // A null anywhere in this chain, or a null code caught by the check below, throws and
            // lands in the catch.
            String inviteCode = App.Companion.getInstance().userInfo().data.invite_code;
            Intrinsics.checkExpressionValueIsNotNull(inviteCode, "App.instance.userInfo().data.invite_code");
            ClipboardHelper.INSTANCE.copyTxt(activity, inviteCode);
            this.fragment.toast("已复制到剪贴板");
        } catch (Exception e) {
            // Missing user data: tell the user and reload it
            this.fragment.toast("数据异常，正在重新刷新数据");
            HttpRequestUtils.INSTANCE.requestSaveUserInfo();
        }
    }
}
