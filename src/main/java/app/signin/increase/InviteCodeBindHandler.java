/*
 * Two-argument callback, given a view holder and a flag, that starts the invite-code update flow
 * only when the flag is true; a false flag does nothing. It keeps the user's data bean and its
 * owner, so the chained result handler can later read the invite code and reach the owning
 * activity.
 */
package app.signin.increase;

import android.app.Activity;

import com.jr.android.model.UserModel;
import com.jr.android.ui.login.BindInviteCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.viewHolder.ViewHolder;

public final class InviteCodeBindHandler extends Lambda implements Function2 {
    public final UserModel.DataBean bean;
    public final SigninOwner owner;

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((ViewHolder) o, ((Boolean) o1).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder viewHolder, boolean z) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "v");
        if (z) {
            BindInviteCodeActivity.Companion companion = BindInviteCodeActivity.Companion;
            Activity activity = this.owner.activity.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The update screen is opened with argument 3, and its result is routed to a
            // ShareResultHandler built around this handler.
            companion.updateInviteCode(activity, 3).navigation(new ShareResultHandler(this));
        }
    }

    public InviteCodeBindHandler(UserModel.DataBean dataBean, SigninOwner signinOwner) {
        super(2);
        this.bean = dataBean;
        this.owner = signinOwner;
    }
}
