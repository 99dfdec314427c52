/*
 * Click handler that shows the upgrade dialog for the activity's levelInfo, which
 * VipCenterCallback fills; while levelInfo is null, a click does nothing.
 */
package app.ui.withdraw;

import android.view.View;

import com.jr.android.newModel.LevelInfo;
import com.jr.android.ui.tiXian.WithdrawActivity;

public final class UpgradeClickListener implements View.OnClickListener {
    public final WithdrawActivity activity;

    public UpgradeClickListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }

    @Override
    public final void onClick(View view) {
        LevelInfo levelInfo = this.activity.levelInfo;
        if (levelInfo != null) {
            this.activity.showUpgradeDialog(levelInfo);
        }
    }
}
