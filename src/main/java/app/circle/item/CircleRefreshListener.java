/*
 * Restarts the fragment's loading by calling fragment.start() whenever the user pulls the
 * swipe-refresh layout down.
 */
package app.circle.item;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.circle.item3.CircleItemFragment3;

/**
 * 刷新回调
 */
public final class CircleRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CircleItemFragment3 fragment;

    public CircleRefreshListener(CircleItemFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.start();
    }
}
