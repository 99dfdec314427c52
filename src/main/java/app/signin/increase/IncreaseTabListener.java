/*
 * Restyles the increase screen's custom tab views as the selection changes. The selected tab shows
 * its indicator and a bold, darker title. An unselected tab hides the indicator and gets a normal,
 * lighter title.
 */
package app.signin.increase;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.signinRedpacket.IncreaseActivity;
import com.jalvonia.www.R;

public final class IncreaseTabListener implements TabLayout.OnTabSelectedListener {

    public final IncreaseActivity activity;

    public IncreaseTabListener(IncreaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Reselecting keeps the existing selected styling, so nothing is done.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Tabs without a custom view are left alone, since the title and indicator are looked up
        // inside it.
        if (tab == null || tab.getCustomView() == null) return;
        // Both ids must exist in the custom view, or the calls on these views below throw.
        TextView title = activity.getView(R.id.titleTv, tab.getCustomView());
        TextView indicator = activity.getView(R.id.indicatorTv, tab.getCustomView());
        indicator.setVisibility(View.VISIBLE);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab == null || tab.getCustomView() == null) return;
        TextView title = activity.getView(R.id.titleTv, tab.getCustomView());
        TextView indicator = activity.getView(R.id.indicatorTv, tab.getCustomView());
        indicator.setVisibility(View.GONE);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        title.setTextColor(Color.parseColor("#999999"));
    }

}
