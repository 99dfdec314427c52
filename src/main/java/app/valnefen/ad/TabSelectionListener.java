/*
 * Styles YYYPlusActivity's custom tab views when the selection changes. A selected tab gets a
 * selected title at 17sp and a visible indicator. An unselected tab goes back to a 15sp title and
 * a gone indicator. Reselecting a tab changes nothing.
 */
package app.valnefen.ad;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.valnefen.yyyPlus.YYYPlusActivity;
import com.jalvonia.www.R;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final YYYPlusActivity activity;

    public TabSelectionListener(YYYPlusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view are skipped, since both text views are looked up inside that
        // view.
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView titleTv = (TextView) activity.getView(R.id.titleTv, tab.getCustomView());
        TextView indicatorTv = (TextView) activity.getView(R.id.indicatorTv, tab.getCustomView());
        titleTv.setSelected(true);
        titleTv.setTextSize(17f);
        indicatorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        TextView titleTv = (TextView) activity.getView(R.id.titleTv, tab.getCustomView());
        TextView indicatorTv = (TextView) activity.getView(R.id.indicatorTv, tab.getCustomView());
        titleTv.setSelected(false);
        titleTv.setTextSize(15f);
        indicatorTv.setVisibility(View.GONE);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
