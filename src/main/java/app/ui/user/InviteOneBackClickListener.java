/*
 * Sends a tap on the first invite-code screen's back control to the activity's onBackPressed, the
 * same method the system back key calls.
 */
package app.ui.user;

import android.view.View;

import com.jr.android.ui.user.MakeInviteCodeOneActivity;

public final class InviteOneBackClickListener implements View.OnClickListener {
    public final MakeInviteCodeOneActivity activity;

    public InviteOneBackClickListener(MakeInviteCodeOneActivity makeInviteCodeOneActivity) {
        this.activity = makeInviteCodeOneActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
