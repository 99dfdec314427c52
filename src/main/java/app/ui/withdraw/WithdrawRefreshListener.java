/*
 * Swipe-refresh listener for the withdraw screen that reloads it by calling the activity's start
 * each time the user pulls to refresh.
 */
package app.ui.withdraw;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.tiXian.WithdrawActivity;

public final class WithdrawRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WithdrawActivity activity;

    @Override
    public final void onRefresh() {
        this.activity.start();
    }

    public WithdrawRefreshListener(WithdrawActivity withdrawActivity) {
        this.activity = withdrawActivity;
    }
}
