/*
 * Styles tabs whose custom view holds a title and an indicator, both found through the activity's
 * getView helper. Selecting a tab shows its indicator and makes the title bold and dark grey.
 * Unselecting hides the indicator and returns the title to normal weight and light grey.
 * Reselecting changes nothing.
 */
package ui.vip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.vip.GoldFrozenActivity;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

public final class GoldFrozenTabListener implements TabLayout.OnTabSelectedListener {
    public final GoldFrozenActivity activity;

    public GoldFrozenTabListener(GoldFrozenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Null tabs and tabs without a custom view are skipped, so the null checks that follow are
        // not expected to fire.
        if (!(tab == null || tab.getCustomView() == null)) {
            GoldFrozenActivity goldFrozenActivity = this.activity;
            View customView = tab.getCustomView();
            if (customView == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(customView, "customView!!");
            TextView titleTv = (TextView) goldFrozenActivity.getView(R.id.titleTv, customView);
            GoldFrozenActivity goldFrozenActivity2 = this.activity;
            View customView2 = tab.getCustomView();
            if (customView2 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(customView2, "customView!!");
            ((TextView) goldFrozenActivity2.getView(R.id.indicatorTv, customView2)).setVisibility(View.GONE);
            // Style 0 is Typeface.NORMAL; together with #999999 it gives the unselected look.
            titleTv.setTypeface(Typeface.defaultFromStyle(0));
            titleTv.setTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The same guard as in onTabUnselected: tabs without a custom view keep whatever styling
        // they have.
        if (!(tab == null || tab.getCustomView() == null)) {
            GoldFrozenActivity goldFrozenActivity = this.activity;
            View customView = tab.getCustomView();
            if (customView == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(customView, "customView!!");
            TextView titleTv = (TextView) goldFrozenActivity.getView(R.id.titleTv, customView);
            GoldFrozenActivity goldFrozenActivity2 = this.activity;
            View customView2 = tab.getCustomView();
            if (customView2 == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(customView2, "customView!!");
            ((TextView) goldFrozenActivity2.getView(R.id.indicatorTv, customView2)).setVisibility(View.VISIBLE);
            titleTv.setTextColor(Color.parseColor("#333333"));
            // Style 1 is Typeface.BOLD; together with the darker #333333 it marks the selected
            // tab.
            titleTv.setTypeface(Typeface.defaultFromStyle(1));
        }
    }
}
