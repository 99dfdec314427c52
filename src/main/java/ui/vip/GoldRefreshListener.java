/*
 * A pull-to-refresh listener for the gold page. Each swipe calls the activity's start method
 * again.
 */
package ui.vip;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.vip.VipGoldActivity;

public final class GoldRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VipGoldActivity activity;

    public GoldRefreshListener(VipGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.start();
    }
}
