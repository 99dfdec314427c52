/*
 * Makes a tap on the search screen's back control act like the system back button, by calling the
 * activity's onBackPressed.
 */
package app.circle.item;

import android.view.View;

import com.jr.android.ui.circle.item3.SearchCourseActivity;

/**
 * 返回
 */
public final class SearchCourseBackClickListener implements View.OnClickListener {
    public final SearchCourseActivity activity;

    public SearchCourseBackClickListener(SearchCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }
}
