/*
 * The swipe layout's refresh calls fragment.start() directly; the listener keeps no state of its
 * own.
 */
package app.privilege.dialogs;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.privilege.PriviegeCenterFragment;

/**
 * Pull-to-refresh of the privilege tab: reloads everything start() loads.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PriviegeCenterFragment fragment;

    public RefreshListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.start();
    }
}
