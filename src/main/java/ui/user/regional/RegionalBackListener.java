/*
 * Click handler that passes a tap on the regional partner screen to the activity's normal back
 * handling.
 */
package ui.user.regional;

import android.view.View;

import com.jr.android.ui.user.regional.RegionalPartnerActivity;

public final class RegionalBackListener implements View.OnClickListener {
    public final RegionalPartnerActivity activity;

    public RegionalBackListener(RegionalPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
