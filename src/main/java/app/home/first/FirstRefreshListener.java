/*
 * Pull-to-refresh handler for the home fragment that reloads the page by calling the fragment's
 * start method.
 */
package app.home.first;

import com.jr.android.ui.index.first.FirstFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * 下拉刷新时重新启动 presenter
 */

public final class FirstRefreshListener implements OnRefreshListener {
    public final FirstFragment fragment;

    public FirstRefreshListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onRefresh(RefreshLayout it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // The refresh layout is only null-checked, and this handler does not finish the refresh
        // itself.
        fragment.start();
    }
}
