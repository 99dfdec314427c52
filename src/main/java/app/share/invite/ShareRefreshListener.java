/*
 * Pull-to-refresh gestures on the share screen trigger a fresh data request through the activity's
 * requestData.
 */
package app.share.invite;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.share.ShareActivity;

public final class ShareRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ShareActivity activity;

    public ShareRefreshListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.requestData();
    }
}
