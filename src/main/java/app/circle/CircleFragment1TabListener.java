/*
 * Forwards tab selection and deselection on a TabLayout to CircleItemFragment1's selectTab and
 * unselectTab, and skips null tabs. Reselection is ignored, so tapping the current tab changes
 * nothing.
 */
package app.circle;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.circle.CircleItemFragment1;

public final class CircleFragment1TabListener implements TabLayout.OnTabSelectedListener {
    public final CircleItemFragment1 fragment;

    public CircleFragment1TabListener(CircleItemFragment1 fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            fragment.selectTab(tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            fragment.unselectTab(tab);
        }
    }
}
