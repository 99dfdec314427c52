/*
 * On click, forwards to the activity's back handling, so the view acts like the system back key.
 */
package app.wph.presenter;

import android.view.View;

import com.jr.android.ui.wph.WphActivity;

public final class BackClickListener implements View.OnClickListener {
    public final WphActivity activity;

    public BackClickListener(WphActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
