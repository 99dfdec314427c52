/*
 * Dispatches string actions for the user fragment and always returns false. Actions built from
 * UserFragment's simple name plus a suffix toggle the message dot, and the bare simple name
 * restarts the fragment. "CallBoss" opens a prompt to bind an inviter when the user has no invite
 * code, and otherwise opens the fragment's callBoassDialog.
 */
package app.ui.user;

import android.content.Intent;
import android.view.View;

import com.jr.android.App;
import com.jr.android.ui.user.UserFragment;

import app.main.ViewIds;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.alnotia.utils.text.StringUtils;

public final class UserActionHandler extends Lambda implements Function2 {
    public final UserFragment fragment;

    public UserActionHandler(UserFragment userFragment) {
        super(2);
        this.fragment = userFragment;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        return invoke((String) action, (Intent) intent);
    }

    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // The simple name here is "UserFragment", so this action is "UserFragmentmsgCancel" and it
        // makes the dot visible, while "UserFragmentmsgGet" hides it. The fragment's view must
        // exist, because getView returns null otherwise.
        if (Intrinsics.areEqual(action, UserFragment.class.getSimpleName() + "msgCancel")) {
            View view = this.fragment.getView().findViewById(ViewIds.msgDotView);
            Intrinsics.checkExpressionValueIsNotNull(view, "msgDotView");
            view.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(action, UserFragment.class.getSimpleName() + "msgGet")) {
            View view2 = this.fragment.getView().findViewById(ViewIds.msgDotView);
            Intrinsics.checkExpressionValueIsNotNull(view2, "msgDotView");
            view2.setVisibility(View.GONE);
        } else if (Intrinsics.areEqual(action, UserFragment.class.getSimpleName())) {
            this.fragment.start();
        } else if (Intrinsics.areEqual(action, "CallBoss")) {
            // Only an empty invite code on the stored user record triggers the binding prompt; the
            // dialog result goes to InviteCodeToggleListener.
            if (StringUtils.INSTANCE.isEmpty(App.Companion.getInstance().userInfo().data.invite_code)) {
                this.fragment.isOkDialog().default_("执行该操作需要绑定邀请人").setBtnRight("去填写").setBtnLeft("稍后填写").show(new InviteCodeToggleListener(this));
            } else {
                this.fragment.callBoassDialog();
            }
        }
        return false;
    }
}
