/*
 * Restarts the user fragment's presenter whenever the swipe-refresh gesture fires, so each refresh
 * reruns whatever that presenter's start requests.
 */
package app.ui.user;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jr.android.ui.user.UserFragment;

public final class UserRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final UserFragment fragment;

    public UserRefreshListener(UserFragment userFragment) {
        this.fragment = userFragment;
    }

    @Override
    public final void onRefresh() {
        UserFragment.access$getPresenter$p(this.fragment).start();
    }
}
