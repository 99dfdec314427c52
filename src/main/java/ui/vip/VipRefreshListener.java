package ui.vip;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.vip.VipCenterFragment;

/**
 * A pull-to-refresh listener for VipCenterFragment. Each swipe calls the fragment's start method
 * again.
 */
public final class VipRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VipCenterFragment fragment;

    public VipRefreshListener(VipCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.start();
    }
}
