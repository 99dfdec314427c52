/*
 * Forwards tab selection and deselection on a TabLayout to CircleItemFragment2's selectTab and
 * unselectTab, and skips null tabs. Reselection is ignored, so tapping the current tab changes
 * nothing.
 */
package app.circle;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.circle.CircleItemFragment2;

public final class CircleFragment2TabListener implements TabLayout.OnTabSelectedListener {
    public final CircleItemFragment2 fragment;

    public CircleFragment2TabListener(CircleItemFragment2 fragment1) {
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
