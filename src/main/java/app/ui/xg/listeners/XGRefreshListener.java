/*
 * Swipe-to-refresh listener for the list fragment. It finds the RecyclerViewX in the fragment's
 * view by id and refreshes it, so the fragment's view must already exist when the gesture fires.
 */
package app.ui.xg.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.main.ViewIds;

import com.jr.android.ui.index.xg.XGListFragment;

import org.alnotia.core.widgets.RecyclerViewX;

public final class XGRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final XGListFragment fragment;

    public XGRefreshListener(XGListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ((RecyclerViewX) fragment.getView().findViewById(ViewIds.recyclerView)).refresh();
    }
}
