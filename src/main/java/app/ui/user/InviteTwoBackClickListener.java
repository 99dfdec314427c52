/*
 * Sends a tap on the second invite-code screen's back control to the activity's onBackPressed, the
 * same method the system back key calls.
 */
package app.ui.user;

import android.view.View;

import com.jr.android.ui.user.MakeInviteCodeTwoActivity;

public final class InviteTwoBackClickListener implements View.OnClickListener {
    public final MakeInviteCodeTwoActivity activity;

    public InviteTwoBackClickListener(MakeInviteCodeTwoActivity makeInviteCodeTwoActivity) {
        this.activity = makeInviteCodeTwoActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
