/*
 * Click listener that makes a view act as the back button of the hour-list screen by calling
 * onBackPressed on the activity.
 */
package app.home.first;

import android.view.View;

import com.jr.android.ui.index.first.HourListActivity;

/**
 * 返回按钮的点击监听
 */

public final class HourListBackClickListener implements View.OnClickListener {
    public final HourListActivity activity;

    public HourListBackClickListener(HourListActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View it) {
        activity.onBackPressed();
    }
}
