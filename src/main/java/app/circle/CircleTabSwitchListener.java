/*
 * Switches the circle screen between its modes when a top tab is picked. Tag "1" turns on
 * explosive mode, clears the data, requests page 1 of products and hides the category TabLayout.
 * Tags "2" and "3" turn explosive mode off and request categories. Any other tag does nothing.
 */
package app.circle;

import android.view.View;
import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.circle.CircleFragment;

import app.main.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class CircleTabSwitchListener implements TabLayout.OnTabSelectedListener {
    public CircleTabSwitchListener(CircleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tag's string form drives the switch; String.hashCode of a one-character string
        // equals its char code, so "1" hashes to 49, "2" to 50 and "3" to 51.
        String via = String.valueOf(tab.getTag());
        switch (via.hashCode()) {
            // A tag that hashes to 49 but is not "1" falls through to the "2" check, fails it and
            // returns.
            case 49:
                if (via.equals("1")) {
                    CircleFragment circleFragment = fragment;
                    circleFragment.pageNumber = 1;
                    circleFragment.isExplosive = true;
                    circleFragment.resetData();
                    // Set to 1 again after resetData, so the product request always starts from
                    // the first page.
                    circleFragment.pageNumber = 1;
                    circleFragment.presenter.requestExplosiveProducts(circleFragment.categoryId, circleFragment.pageNumber);
                    TabLayout tabLayout = (TabLayout) circleFragment.getView().findViewById(ViewIds.tabLayout);
                    Intrinsics.checkExpressionValueIsNotNull(tabLayout, "tabLayout");
                    tabLayout.setVisibility(View.GONE);
                    return;
                }
            case 50:
                if (via.equals("2")) {
                    // Tags "2" and "3" break out to the shared category branch below, for example
                    // "2" hashes to 50, matches, and leads to requestCategory.
                    break;
                }
                return;
            case 51:
                if (via.equals("3")) {
                    break;
                }
                return;
            default:
                return;
        }
        CircleFragment circleFragment = fragment;
        circleFragment.pageNumber = 1;
        // Clearing isExplosive makes later refresh and load-more calls go to the article list
        // request.
        circleFragment.isExplosive = false;
        circleFragment.presenter.requestCategory();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    public final CircleFragment fragment;
}
