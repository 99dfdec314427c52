/*
 * Pull-to-refresh listener that reloads the income screen by calling the activity's data request,
 * the same reload the action callback triggers.
 */
package app.income.tab;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.shouYi.ShouYiActivity;

public final class ShouYiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShouYiActivity activity;

    public ShouYiRefreshListener(ShouYiActivity shouYiActivity) {
        this.activity = shouYiActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.requestData();
    }
}
