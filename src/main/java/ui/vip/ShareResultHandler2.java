/*
 * A result callback that, on RESULT_OK, opens ShareActivity with the invite code from the owning
 * BindInviteCodeHandler's user data and the tag signin_redpacket. Any other result does nothing.
 */
package ui.vip;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.jr.android.ui.share.ShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ShareResultHandler2 extends Lambda implements Function2 {
    public final BindInviteCodeHandler owner;

    public ShareResultHandler2(BindInviteCodeHandler owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object resultCode, Object data) {
        invoke(((Number) resultCode).intValue(), (Intent) data);
        return Unit.INSTANCE;
    }

    public final void invoke(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The activity is reached through owner.host.fragment, and a detached fragment throws
            // a NullPointerException that this method does not catch.
            FragmentActivity activity = owner.host.fragment.getActivity();
            if (activity == null) {
                throw new NullPointerException();
            }
            // invite_code is read from owner.userData when the result arrives, not when the
            // handler was created.
            ShareActivity.Companion.action(activity, owner.userData.invite_code, "signin_redpacket");
        }
    }
}
