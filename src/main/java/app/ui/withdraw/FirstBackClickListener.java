/*
 * Click handler for TiXanActivityFirst that acts like the system back key by calling
 * onBackPressed, so any back handling the activity overrides also runs.
 */
package app.ui.withdraw;

import android.view.View;

import com.jr.android.ui.tiXian.TiXanActivityFirst;

public final class FirstBackClickListener implements View.OnClickListener {
    public final TiXanActivityFirst activity;

    public FirstBackClickListener(TiXanActivityFirst tiXanActivityFirst) {
        this.activity = tiXanActivityFirst;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
