/*
 * Back button click handler for the collection screen that simply forwards to the activity's
 * normal back handling.
 */
package app.collect;

import android.view.View;

import com.jr.android.ui.collect.CollectActivity;

public final class CollectBackClickListener implements View.OnClickListener {
    public final CollectActivity activity;

    public CollectBackClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.onBackPressed();
    }
}
