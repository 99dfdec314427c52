/*
 * Pay button handler for the regional partner screen. Once a region has been chosen, it opens the
 * payment method dialog and wires the choice to the area payment callback.
 */
package ui.user.regional;

import android.view.View;

import com.jr.android.ui.user.regional.RegionalPartnerActivity;
import com.jr.android.utils.PayDialog;

public final class RegionalPayClickListener implements View.OnClickListener {
    public final RegionalPartnerActivity activity;

    public RegionalPayClickListener(RegionalPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Without a chosen region, it only shows a prompt toast.
        if (activity.regionalData == null) {
            activity.toast("请选择网点位置");
            return;
        }

        if (activity.regionalData != null) {
            PayDialog.INSTANCE.showPayWay(activity, new AreaPayWayCallback(this));
        }
    }
}
