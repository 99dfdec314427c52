/*
 * Back button handler for SchoolDetailActivity. A click runs the activity's onBackPressed, so it
 * behaves like the system back key.
 */
package app.circle.item;

import android.view.View;

import com.jr.android.ui.circle.item3.SchoolDetailActivity;

public final class SchoolDetailBackClickListener implements View.OnClickListener {
    public final SchoolDetailActivity activity;

    public SchoolDetailBackClickListener(SchoolDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.onBackPressed();
    }
}
