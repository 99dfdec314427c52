/*
 * Result callback for the invite-code screen that, on a success result, opens the share screen
 * with the user's invite code and a fixed source tag. It reads both the host activity and the
 * invite code through the bind handler that created it, so it works only when chained from that
 * handler.
 */
package app.signin.increase;

import android.app.Activity;
import android.content.Intent;

import com.jr.android.ui.share.ShareActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareResultHandler extends Lambda implements Function2 {
    public final InviteCodeBindHandler bindHandler;

    @Override
    public Object invoke(Object o, Object o1) {
        invoke(((Number) o).intValue(), (Intent) o1);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, Intent intent) {
        // -1 is Activity.RESULT_OK from the invite code screen.
        if (i == -1) {
            ShareActivity.Companion companion = ShareActivity.Companion;
            Activity activity = this.bindHandler.owner.activity.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String inviteCode = this.bindHandler.bean.invite_code;
            // A null invite code throws here, before any share screen opens.
            Intrinsics.checkExpressionValueIsNotNull(inviteCode, "invite_code");
            companion.action(activity, inviteCode, "signin_redpacket");
        }
    }

    public ShareResultHandler(InviteCodeBindHandler inviteCodeBindHandler) {
        super(2);
        this.bindHandler = inviteCodeBindHandler;
    }
}
