/*
 * Pull-to-refresh handler for the regional partner screen. Each refresh gesture calls the
 * activity's start method.
 */
package ui.user.regional;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.user.regional.RegionalPartnerActivity;

public final class RegionalRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RegionalPartnerActivity activity;

    public RegionalRefreshListener(RegionalPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.start();
    }
}
