/*
 * Swipe-to-refresh listener for the post screen. On each pull gesture it looks up the
 * RecyclerViewX by its view id in the activity and calls its refresh.
 */
package app.ui.remotefree;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ViewIds;

import com.jr.android.ui.index.remoteFree.RemoteFreePostActivity;

import org.alnotia.core.widgets.RecyclerViewX;

public final class RemoteFreeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RemoteFreePostActivity activity;

    public RemoteFreeRefreshListener(RemoteFreePostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ((RecyclerViewX) activity.findViewById(ViewIds.recyclerView)).refresh();
    }
}
