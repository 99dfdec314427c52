/*
 * Pull-to-refresh handler for the secondary home page that reloads both its menu list and its
 * bottom list.
 */
package app.home.first;

import com.jr.android.ui.index.first.OtherFragment;
import app.main.ViewIds;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewX;

/**
 * 其他界刷新的监听
 */

public final class OtherRefreshListener implements OnRefreshListener {
    public final OtherFragment fragment;

    public OtherRefreshListener(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onRefresh(RefreshLayout it) {
        // The refresh layout is only null-checked. The menuRv and bottomRv RecyclerViewX lists
        // each run their own refresh, menu first.
        Intrinsics.checkParameterIsNotNull(it, "it");
        ((RecyclerViewX) fragment.getView().findViewById(ViewIds.menuRv)).refresh();
        ((RecyclerViewX) fragment.getView().findViewById(ViewIds.bottomRv)).refresh();
    }
}
