/*
 * Reacts to the app bar state on the secondary home pages. Expanded hides the floating button and
 * enables pull-to-refresh. Collapsed shows the button, any other state hides it, and both of these
 * disable pull-to-refresh. The button's tag mirrors its visibility as true or false.
 */
package app.home.first;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jr.android.ui.index.first.OtherFragment;
import app.main.ViewIds;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import lib.common.core.appbar.AppBarStateChangeListener;

/**
 * 其他页面的顶部空间折叠实时绑定
 */

public final class OtherAppBarOffsetListener extends AppBarStateChangeListener {
    public final OtherFragment fragment;

    public OtherAppBarOffsetListener(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onStateChanged(AppBarLayout appBarLayout, State state) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        Intrinsics.checkParameterIsNotNull(state, "state");
        // Expanded returns right after enabling refresh. The other two branches break out to the
        // shared disable call below only when refresh is still enabled.
        switch (state) {
            case EXPANDED: {
                ((FloatingActionButton) fragment.getView().findViewById(ViewIds.fab)).setTag(false);
                ((FloatingActionButton) fragment.getView().findViewById(ViewIds.fab)).setVisibility(View.GONE);
                ((SmartRefreshLayout) fragment.getView().findViewById(ViewIds.refreshLayout)).setEnabled(true);
                return;
            }
            case COLLAPSED: {
                ((FloatingActionButton) fragment.getView().findViewById(ViewIds.fab)).setTag(true);
                ((FloatingActionButton) fragment.getView().findViewById(ViewIds.fab)).setVisibility(View.VISIBLE);
                // When refresh is already disabled the method returns here and skips a repeated
                // setEnabled(false).
                if (!((SmartRefreshLayout) fragment.getView().findViewById(ViewIds.refreshLayout)).isEnabled())
                    return;
                break;
            }
            default: {
                ((FloatingActionButton) fragment.getView().findViewById(ViewIds.fab)).setTag(false);
                ((FloatingActionButton) fragment.getView().findViewById(ViewIds.fab)).setVisibility(View.GONE);
                if (!((SmartRefreshLayout) fragment.getView().findViewById(ViewIds.refreshLayout)).isEnabled())
                    return;
                break;
            }
        }
        ((SmartRefreshLayout) fragment.getView().findViewById(ViewIds.refreshLayout)).setEnabled(false);
    }

    @Override public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        // After the null check the offset goes straight to the base listener, and no extra offset
        // handling is done here.
        super.onOffsetChanged(appBarLayout, i);
    }
}
