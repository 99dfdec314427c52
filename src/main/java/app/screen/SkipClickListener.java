/*
 * Calls LauncherActivity.go() on every click of the view it is attached to, ignoring which view
 * was clicked.
 */
package app.screen;

import android.view.View;

import com.jr.android.ui.LauncherActivity;

public final class SkipClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public SkipClickListener(LauncherActivity launcherActivity) {
        this.activity = launcherActivity;
    }

    public final void onClick(View view) {
        activity.go();
    }
}
