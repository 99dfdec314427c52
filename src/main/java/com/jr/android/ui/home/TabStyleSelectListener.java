/*
 * Styles tabs that have a custom view. Selecting a tab marks its title and subtitle text views as
 * selected and shows its indicator. Unselecting clears both and hides the indicator. Reselecting
 * changes nothing. A null tab, or a tab without a custom view, is ignored by both handlers.
 */
package com.jr.android.ui.home;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabStyleSelectListener implements TabLayout.OnTabSelectedListener {
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each of the three views is looked up by id inside the custom view. A layout missing
        // titleTv, subTitleTv or indicatorTv makes the matching not-null check below throw
        // IllegalStateException.
        if (tab != null && tab.getCustomView() != null) {
            // getCustomView is read again before each lookup, and each result is null-checked.
            // After the guard above, these checks throw only if the custom view changes in
            // between.
            View customView = tab.getCustomView();
            if (customView == null) {
                Intrinsics.throwNpe();
            }
            TextView titleTv = (TextView) customView.findViewById(R.id.titleTv);
            View customView2 = tab.getCustomView();
            if (customView2 == null) {
                Intrinsics.throwNpe();
            }
            TextView subTitleTv = (TextView) customView2.findViewById(R.id.subTitleTv);
            View customView3 = tab.getCustomView();
            if (customView3 == null) {
                Intrinsics.throwNpe();
            }
            TextView indicatorTv = (TextView) customView3.findViewById(R.id.indicatorTv);
            Intrinsics.checkExpressionValueIsNotNull(titleTv, "titleTv");
            // setSelected switches the views' selected state, so selector-based text colours or
            // backgrounds show the selected look.
            titleTv.setSelected(true);
            Intrinsics.checkExpressionValueIsNotNull(subTitleTv, "subTitleTv");
            subTitleTv.setSelected(true);
            Intrinsics.checkExpressionValueIsNotNull(indicatorTv, "indicatorTv");
            indicatorTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // This mirrors onTabSelected with the same guard and lookups. Both handlers must use the
        // same ids, or a tab could be left partly styled.
        if (tab != null && tab.getCustomView() != null) {
            View customView = tab.getCustomView();
            if (customView == null) {
                Intrinsics.throwNpe();
            }
            TextView titleTv = (TextView) customView.findViewById(R.id.titleTv);
            View customView2 = tab.getCustomView();
            if (customView2 == null) {
                Intrinsics.throwNpe();
            }
            TextView subTitleTv = (TextView) customView2.findViewById(R.id.subTitleTv);
            View customView3 = tab.getCustomView();
            if (customView3 == null) {
                Intrinsics.throwNpe();
            }
            TextView indicatorTv = (TextView) customView3.findViewById(R.id.indicatorTv);
            Intrinsics.checkExpressionValueIsNotNull(titleTv, "titleTv");
            titleTv.setSelected(false);
            Intrinsics.checkExpressionValueIsNotNull(subTitleTv, "subTitleTv");
            subTitleTv.setSelected(false);
            Intrinsics.checkExpressionValueIsNotNull(indicatorTv, "indicatorTv");
            // GONE rather than INVISIBLE, so the hidden indicator also gives up its layout space.
            indicatorTv.setVisibility(View.GONE);
        }
    }
}
