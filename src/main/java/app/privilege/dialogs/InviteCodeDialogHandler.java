/*
 * Callback for an invite-code prompt opened from PrivilegeShareClickHandler. When called with
 * true, it navigates to BindInviteCodeActivity's update-invite-code route with 3 and passes the
 * result to ShareResultHandler, which receives this object. With false it does nothing. It keeps
 * the user data bean and the parent as fields.
 */
package app.privilege.dialogs;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.model.UserModel;
import com.jr.android.ui.login.BindInviteCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.viewHolder.ViewHolder;

public final class InviteCodeDialogHandler extends Lambda implements Function2 {
    public final PrivilegeShareClickHandler parent;
    public final UserModel.DataBean bean;

    public InviteCodeDialogHandler(UserModel.DataBean bean, PrivilegeShareClickHandler parent) {
        super(2);
        this.bean = bean;
        this.parent = parent;
    }

    /**
     * The second argument is unboxed, so a null value throws NullPointerException.
     */
    @Override public Object invoke(Object t, Object aBoolean) {
        invoke((ViewHolder) t, ((Boolean) aBoolean).booleanValue());

        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder v, final boolean inviteCode) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        if (inviteCode) {
            // 跳转到邀请码页面
            FragmentActivity activity = parent.owner.fragment.getActivity();
            // A fragment with no activity ends the call with a NullPointerException before any
            // navigation happens.
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            BindInviteCodeActivity.Companion.updateInviteCode(activity, 3)
                    .navigation(new ShareResultHandler(this));
        }
    }
}
