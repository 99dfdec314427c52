/*
 * Pull-to-refresh listener that reloads PriviegeFragment by calling its start() on each swipe.
 */
package app.privilege.dialogs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.privilege.PriviegeFragment;

/**
 * 下拉刷新
 */
public final class PrivilegeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PriviegeFragment fragment;

    public PrivilegeRefreshListener(PriviegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onRefresh() {
        fragment.start();
    }
}
