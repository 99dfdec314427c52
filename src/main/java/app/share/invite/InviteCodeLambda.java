/*
 * Callback taking a view holder and a confirmation flag: when confirmed, it opens the invite code
 * binding screen from the owner's activity and routes the result to a ShareResultHandler that
 * holds this lambda. The generic invoke unboxes its arguments and returns Unit.
 */
package app.share.invite;

import android.app.Activity;

import org.alnotia.viewHolder.ViewHolder;

import com.jr.android.ui.login.BindInviteCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InviteCodeLambda extends Lambda implements Function2 {
    public final ShareClickListener owner;

    public InviteCodeLambda(ShareClickListener owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object first, Object second) {
        invoke((ViewHolder) first, ((Boolean) second).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(ViewHolder v, boolean confirmed) {
        if (confirmed) {
            Activity activity = owner.activity.getActivity();
            // A null activity ends in a thrown NullPointerException instead of navigation.
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            BindInviteCodeActivity.Companion.updateInviteCode(
                    activity, 3
            ).navigation(new ShareResultHandler(this));
        }
    }
}
