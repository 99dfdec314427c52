/*
 * Switches several home-screen views together whenever the app bar reports a new state. The views
 * are the parent's category visibility, the floating action button and its Boolean tag, the
 * picture view, pull-to-refresh, and the subtitle in every tab's custom view. Each branch looks
 * its views up afresh through the fragment's root view, so that view must exist whenever a state
 * change arrives. Expanded and the default branch show subtitles and categories, collapsed hides
 * them and shows the button, and idle only hides the picture.
 */
package app.home.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.ViewIds;
import lib.common.core.appbar.AppBarStateChangeListener;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.index.first.FirstPlusFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.jalvonia.www.R;

/**
 * Keeps no state of its own beyond the fragment whose views it changes.
 */
public final class AppBarStateListener extends AppBarStateChangeListener {
    public final FirstPlusFragment fragment;

    public AppBarStateListener(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    /**
     * Adds nothing to the base-class handling and only passes the call through.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        super.onOffsetChanged(appBarLayout, verticalOffset);
    }

    /**
     * Applies one fixed set of view changes per state and returns. The fab tag is set false when
     * the button is hidden and true when it is shown, and IDLE leaves both alone.
     */
    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
        // Logs every incoming state at error level before any view is touched.
        com.orhanobut.logger.Logger.e("iiii:" + state);
        ImageView imageView;
        SmartRefreshLayout smartRefreshLayout;
        TabLayout tabLayout;
        int tabCount;
        int i;
        TabLayout.Tab tabAt;
        View view;
        switch (state) {
            case EXPANDED:
                this.fragment.parent.setCategoryVisible(true);
                // Any findViewById here throws NullPointerException if the fragment has no view
                // yet, because getView() then returns null.
                imageView = (FloatingActionButton) this.fragment.getView().findViewById(ViewIds.fab);
                imageView.setVisibility(View.GONE);
                imageView = (FloatingActionButton) this.fragment.getView().findViewById(ViewIds.fab);
                imageView.setTag(Boolean.valueOf(false));
                imageView = (ImageView) this.fragment.getView().findViewById(ViewIds.picIv);
                imageView.setVisibility(View.GONE);
                smartRefreshLayout = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                // Pull-to-refresh is turned on only here; COLLAPSED and the default branch turn it
                // off.
                smartRefreshLayout.setEnabled(true);
                tabLayout = (TabLayout) this.fragment.getView().findViewById(ViewIds.tabLayout);
                // The count is read once, so the loop reads the TabLayout again for each index but
                // assumes the number of tabs does not change meanwhile.
                tabCount = tabLayout.getTabCount();
                for (i = 0; i < tabCount; i++) {
                    tabLayout = (TabLayout) this.fragment.getView().findViewById(ViewIds.tabLayout);
                    tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        FirstPlusFragment firstPlusFragment = this.fragment;
                        view = tabAt.getCustomView();
                        // Every tab must carry a custom view; a tab without one ends the loop with
                        // NullPointerException and leaves later tabs unchanged.
                        if (view == null) {
                            throw new NullPointerException();
                        }
                        ((TextView) firstPlusFragment.getView(R.id.subTitleTv, view)).setVisibility(View.VISIBLE);
                    }
                }
                return;
            // Collapsed hides the categories, shows the button with tag true, disables refresh,
            // and makes subtitles INVISIBLE, so they still take up layout space.
            case COLLAPSED:
                this.fragment.parent.setCategoryVisible(false);
                imageView = (FloatingActionButton) this.fragment.getView().findViewById(ViewIds.fab);
                imageView.setTag(Boolean.valueOf(true));
                imageView = (FloatingActionButton) this.fragment.getView().findViewById(ViewIds.fab);
                imageView.setVisibility(View.VISIBLE);
                smartRefreshLayout = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                // The enabled check only skips a redundant setEnabled(false).
                if (smartRefreshLayout.isEnabled()) {
                    smartRefreshLayout = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                    smartRefreshLayout.setEnabled(false);
                }
                tabLayout = (TabLayout) this.fragment.getView().findViewById(ViewIds.tabLayout);
                tabCount = tabLayout.getTabCount();
                for (i = 0; i < tabCount; i++) {
                    tabLayout = (TabLayout) this.fragment.getView().findViewById(ViewIds.tabLayout);
                    tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        FirstPlusFragment firstPlusFragment2 = this.fragment;
                        view = tabAt.getCustomView();
                        if (view == null) {
                            throw new NullPointerException();
                        }
                        ((TextView) firstPlusFragment2.getView(R.id.subTitleTv, view)).setVisibility(View.INVISIBLE);
                    }
                }
                return;
            // IDLE changes only the picture view; the button, refresh, categories and subtitles
            // keep whatever the last other branch set.
            case IDLE:
                imageView = (ImageView) this.fragment.getView().findViewById(ViewIds.picIv);
                imageView.setVisibility(View.GONE);
                return;
            // Any other state matches EXPANDED, except that pull-to-refresh is turned off rather
            // than on.
            default:
                this.fragment.parent.setCategoryVisible(true);
                imageView = (FloatingActionButton) this.fragment.getView().findViewById(ViewIds.fab);
                imageView.setTag(Boolean.valueOf(false));
                imageView = (FloatingActionButton) this.fragment.getView().findViewById(ViewIds.fab);
                imageView.setVisibility(View.GONE);
                imageView = (ImageView) this.fragment.getView().findViewById(ViewIds.picIv);
                imageView.setVisibility(View.GONE);
                smartRefreshLayout = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                if (smartRefreshLayout.isEnabled()) {
                    smartRefreshLayout = (SmartRefreshLayout) this.fragment.getView().findViewById(ViewIds.refreshLayout);
                    smartRefreshLayout.setEnabled(false);
                }
                tabLayout = (TabLayout) this.fragment.getView().findViewById(ViewIds.tabLayout);
                tabCount = tabLayout.getTabCount();
                for (i = 0; i < tabCount; i++) {
                    tabLayout = (TabLayout) this.fragment.getView().findViewById(ViewIds.tabLayout);
                    tabAt = tabLayout.getTabAt(i);
                    if (tabAt != null) {
                        FirstPlusFragment firstPlusFragment3 = this.fragment;
                        view = tabAt.getCustomView();
                        if (view == null) {
                            throw new NullPointerException();
                        }
                        ((TextView) firstPlusFragment3.getView(R.id.subTitleTv, view)).setVisibility(View.VISIBLE);
                    }
                }
                return;
        }
    }
}
