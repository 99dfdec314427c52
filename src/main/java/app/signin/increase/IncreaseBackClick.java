/*
 * Click listener that routes a back button tap to the increase activity's onBackPressed, so it
 * behaves like the system back key.
 */
package app.signin.increase;

import android.view.View;

import com.jr.android.ui.signinRedpacket.IncreaseActivity;

public final class IncreaseBackClick implements View.OnClickListener {

    public final IncreaseActivity activity;

    public IncreaseBackClick(IncreaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

}
