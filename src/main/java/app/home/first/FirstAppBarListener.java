/*
 * Reacts to the home app bar's collapse state. Each state change updates the fragment's
 * hasCollapsed flag, shows or hides the parent's category bar, and switches pull-to-refresh on or
 * off. It then always calls the fragment's setTabChange.
 */
package app.home.first;

import app.main.ViewIds;
import com.google.android.material.appbar.AppBarLayout;
import com.jr.android.ui.index.first.FirstFragment;
import com.orhanobut.logger.Logger;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.jvm.internal.Intrinsics;
import lib.common.core.appbar.AppBarStateChangeListener;

public final class FirstAppBarListener extends AppBarStateChangeListener {
    public final FirstFragment fragment;

    public FirstAppBarListener(FirstFragment firstFragment) {
        this.fragment = firstFragment;
    }

    /**
     * Only checks its argument and defers to the base listener; no fragment state changes here.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        super.onOffsetChanged(appBarLayout, offset);
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
        Intrinsics.checkParameterIsNotNull(appBarLayout, "appBarLayout");
        Intrinsics.checkParameterIsNotNull(state, "state");
        Logger.e("iiii:" + state);
        switch (state) {
            // EXPANDED is the only state that turns pull-to-refresh back on, so refresh works only
            // while the header is fully shown.
            case EXPANDED: {
                this.fragment.hasCollapsed = false;
                this.fragment.parent.setCategoryVisible(true);
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "refreshLayout");
                smartRefreshLayout.setEnabled(true);
                break;
            }
            // COLLAPSED hides the category bar, sets the flag and turns refresh off; the isEnabled
            // check only skips a repeated call.
            case COLLAPSED: {
                this.fragment.hasCollapsed = true;
                this.fragment.parent.setCategoryVisible(false);
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout, "refreshLayout");
                if (smartRefreshLayout.isEnabled()) {
                    SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                    Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout2, "refreshLayout");
                    smartRefreshLayout2.setEnabled(false);
                }
                break;
            }
            // IDLE clears the flag but leaves the category bar and refresh as they were.
            case IDLE:
                this.fragment.hasCollapsed = false;
                break;
            // Any other state shows the category bar like EXPANDED but switches refresh off like
            // COLLAPSED.
            default: {
                this.fragment.hasCollapsed = false;
                this.fragment.parent.setCategoryVisible(true);
                SmartRefreshLayout smartRefreshLayout3 = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout3, "refreshLayout");
                if (smartRefreshLayout3.isEnabled()) {
                    SmartRefreshLayout smartRefreshLayout4 = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                    Intrinsics.checkExpressionValueIsNotNull(smartRefreshLayout4, "refreshLayout");
                    smartRefreshLayout4.setEnabled(false);
                }
                break;
            }
        }
        // Runs after every branch, including IDLE.
        this.fragment.setTabChange();
    }

}
