/*
 * Click listener that sends a click on the Pdd screen's back control to the activity's back
 * handling.
 */
package app.pdd.listeners;

import android.view.View;

import com.jr.android.ui.pdd.PddActivity;

public final class PddBackClickListener implements View.OnClickListener {
    public final PddActivity activity;

    public PddBackClickListener(PddActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
