/*
 * Pull-to-refresh handler for the operation center that calls the activity's start method each
 * time the swipe layout reports a refresh gesture.
 */
package ui.user.operationcenter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.user.operationCenter.OperationCenterActivity;

public final class OperationCenterRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final OperationCenterActivity activity;

    public OperationCenterRefreshListener(OperationCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.start();
    }
}
