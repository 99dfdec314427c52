/*
 * On click, runs the same upgrade check that a manual upgrade notification triggers, using the
 * about activity it was built with.
 */
package app.about.presenter;

import android.view.View;

import com.jr.android.ui.about.AboutActivity;
import com.jr.android.utils.UpgradeUtils;

public final class UpgradeClickListener implements View.OnClickListener {
    public final AboutActivity activity;

    public UpgradeClickListener(AboutActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onClick(View view) {
        UpgradeUtils.INSTANCE.checkUpgrade(activity);
    }
}
