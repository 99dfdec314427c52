/*
 * Keeps each tab's custom view in step with tab selection. A selected tab marks its title and
 * subtitle selected and shows its indicator, and an unselected tab reverses all three. Because the
 * two handlers mirror each other, a tab switch styles the new tab and clears the old one.
 */
package app.home.first;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.index.first.FirstPlusFragment;
import com.jalvonia.www.R;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final FirstPlusFragment fragment;

    public TabSelectionListener(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Tabs without a custom view are skipped. The inner null checks read the same custom view
        // again and throw only if it disappears between reads.
        if (!(tab == null || tab.getCustomView() == null)) {
            FirstPlusFragment firstPlusFragment = this.fragment;
            View customView = tab.getCustomView();
            if (customView == null) {
                throw new NullPointerException();
            }
            // The fragment's two-argument getView finds each child inside the custom view, which
            // must contain titleTv, subTitleTv and indicatorTv.
            TextView textView = (TextView) firstPlusFragment.getView(R.id.titleTv, customView);
            firstPlusFragment = this.fragment;
            customView = tab.getCustomView();
            if (customView == null) {
                throw new NullPointerException();
            }
            TextView textView2 = (TextView) firstPlusFragment.getView(R.id.subTitleTv, customView);
            firstPlusFragment = this.fragment;
            customView = tab.getCustomView();
            if (customView == null) {
                throw new NullPointerException();
            }
            TextView textView3 = (TextView) firstPlusFragment.getView(R.id.indicatorTv, customView);
            textView.setSelected(false);
            textView2.setSelected(false);
            // GONE removes the indicator from the layout entirely instead of just hiding it.
            textView3.setVisibility(View.GONE);
        }
    }

    /**
     * A reselected tab is already styled as selected, so nothing is done.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (!(tab == null || tab.getCustomView() == null)) {
            FirstPlusFragment firstPlusFragment = this.fragment;
            View customView = tab.getCustomView();
            if (customView == null) {
                throw new NullPointerException();
            }
            TextView textView = (TextView) firstPlusFragment.getView(R.id.titleTv, customView);
            firstPlusFragment = this.fragment;
            customView = tab.getCustomView();
            if (customView == null) {
                throw new NullPointerException();
            }
            TextView textView2 = (TextView) firstPlusFragment.getView(R.id.subTitleTv, customView);
            firstPlusFragment = this.fragment;
            customView = tab.getCustomView();
            if (customView == null) {
                throw new NullPointerException();
            }
            TextView textView3 = (TextView) firstPlusFragment.getView(R.id.indicatorTv, customView);
            // setSelected switches any selector-based colours or backgrounds on the title and
            // subtitle, and the indicator is shown again.
            textView.setSelected(true);
            textView2.setSelected(true);
            textView3.setVisibility(View.VISIBLE);
        }
    }
}
