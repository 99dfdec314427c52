/*
 * Swipe-to-refresh listener for the super-back screen. On each pull it looks up the RecyclerViewX
 * in the activity by its view id and calls its refresh.
 */
package app.ui.superback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ViewIds;

import com.jr.android.ui.index.superBack.SuperBackActivity;

import org.alnotia.core.widgets.RecyclerViewX;

public final class SuperBackRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SuperBackActivity activity;

    public SuperBackRefreshListener(SuperBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ((RecyclerViewX) activity.findViewById(ViewIds.recyclerView)).refresh();
    }
}
