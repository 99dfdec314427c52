/*
 * Restyles the custom views of home tabs as they are selected or unselected. The title and
 * subtitle take the selected state, and the fragment's hasCollapsed flag decides whether the
 * subtitle or the indicator shows. Reselecting a tab changes nothing.
 */
package app.home.first;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.index.first.FirstFragment;
import com.jalvonia.www.R;

/**
 * tab切换监听器
 */

public final class FirstTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final FirstFragment fragment;

    public FirstTabSelectedListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view are skipped, since the title, subtitle and indicator are
        // looked up inside it.
        if (tab == null || tab.getCustomView() == null) return;

        TextView titleTv = (TextView) fragment.getView(R.id.titleTv, tab.getCustomView());
        TextView subTitleTv = (TextView) fragment.getView(R.id.subTitleTv, tab.getCustomView());
        TextView indicatorTv = (TextView) fragment.getView(R.id.indicatorTv, tab.getCustomView());
        titleTv.setSelected(true);
        subTitleTv.setSelected(true);

        // With a collapsed header the selected tab shows its indicator and hides the subtitle
        // while keeping its space (INVISIBLE). With an expanded header the subtitle is visible and
        // the indicator is gone.
        indicatorTv.setVisibility(fragment.hasCollapsed ? View.VISIBLE : View.GONE);
        subTitleTv.setVisibility(fragment.hasCollapsed ? View.INVISIBLE : View.VISIBLE);

    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null || tab.getCustomView() == null) return;

        TextView titleTv = (TextView) fragment.getView(R.id.titleTv, tab.getCustomView());
        TextView subTitleTv = (TextView) fragment.getView(R.id.subTitleTv, tab.getCustomView());
        TextView indicatorTv = (TextView) fragment.getView(R.id.indicatorTv, tab.getCustomView());
        titleTv.setSelected(false);
        subTitleTv.setSelected(false);
        // An unselected tab never shows the indicator, and its subtitle follows the same collapsed
        // rule as the selected tab.
        indicatorTv.setVisibility(View.GONE);
        subTitleTv.setVisibility(fragment.hasCollapsed ? View.INVISIBLE : View.VISIBLE);

    }

}
