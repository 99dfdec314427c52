/*
 * A callback for a confirm dialog on the VIP center. A confirm opens the bind-invite-code screen
 * from the fragment of VipCenterClickListener and passes this handler to ShareResultHandler for
 * the result. A cancel does nothing.
 */
package ui.vip;

import android.content.Context;

import com.jr.android.model.UserModel;
import com.jr.android.ui.login.BindInviteCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.alnotia.viewHolder.ViewHolder;

/**
 * 确认后跳转填写邀请码
 */
public final class InviteCodeDialogHandler extends Lambda implements Function2 {
    public final UserModel.DataBean bean;
    public final VipCenterClickListener owner;

    public InviteCodeDialogHandler(UserModel.DataBean bean, VipCenterClickListener owner) {
        super(2);
        this.bean = bean;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object v, Object checked) {
        invoke((ViewHolder) v, ((Boolean) checked).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder v, boolean checked) {
        // checked is the dialog's confirm flag, so only false skips navigation.
        if (checked) {
            Context context = owner.fragment.getContext();
            // A detached fragment has no context, and the NullPointerException thrown here is not
            // caught in this method.
            if (context == null) {
                throw new NullPointerException();
            }
            BindInviteCodeActivity.Companion.updateInviteCode(context, 3).navigation(new ShareResultHandler(this));
        }
    }
}
