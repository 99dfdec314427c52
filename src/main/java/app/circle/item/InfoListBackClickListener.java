/*
 * Back button handler for InfoListActivity. A click runs the activity's onBackPressed, the same
 * handling as the system back key.
 */
package app.circle.item;

import android.view.View;

import com.jr.android.ui.circle.item3.InfoListActivity;

public final class InfoListBackClickListener implements View.OnClickListener {
    public final InfoListActivity activity;

    public InfoListBackClickListener(InfoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
