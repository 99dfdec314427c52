/*
 * Click listener for the value-increase screen that treats a click on its view as a back press, so
 * the activity's normal back handling decides what happens next.
 */
package app.signin.increase;

import android.view.View;

import com.jr.android.ui.signinRedpacket.IncreaseValueActivity;

public final class IncreaseValueBackListener implements View.OnClickListener {
    public final IncreaseValueActivity activity;

    public IncreaseValueBackListener(IncreaseValueActivity increaseValueActivity) {
        this.activity = increaseValueActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
