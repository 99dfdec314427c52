/*
 * Click handler for the withdraw screen that calls onBackPressed, so the activity's own back
 * handling runs just as it does for the system back key.
 */
package app.ui.withdraw;

import android.view.View;

import com.jr.android.ui.tiXian.WithdrawActivity;

public final class WithdrawBackClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public WithdrawBackClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
