/*
 * Makes the college screen's back control behave the same as the system back action.
 */
package app.circle;

import android.view.View;

import com.jr.android.ui.circle.CollegeSchoolActivity;

public final class CollegeBackClickListener implements View.OnClickListener {
    public CollegeBackClickListener(CollegeSchoolActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // Delegates to onBackPressed, so any back handling in the activity also runs here.
        this.activity.onBackPressed();
    }

    public final CollegeSchoolActivity activity;
}
