/*
 * Calls the fragment's start method on every pull-to-refresh; the RefreshLayout argument is not
 * used.
 */
package app.home.first;

import com.jr.android.ui.index.first.FirstPlusFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class PlusRefreshListener implements OnRefreshListener {
    public final FirstPlusFragment fragment;

    public PlusRefreshListener(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        this.fragment.start();
    }
}
