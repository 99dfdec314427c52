package app.ui.mbarea.listeners;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.index.motherBody.MBAreaTwoActivity;

import org.alnotia.core.widgets.RecyclerViewXX;

import app.main.ViewIds;

/**
 * The order tabs: price (tapping it again turns the order round), sales, newest. Each choice sets
 * the activity's orderBy / sort and reloads the list.
 */
public final class MBAreaTwoTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MBAreaTwoActivity activity;

    public MBAreaTwoTabSelectedListener(MBAreaTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        if (position == 0) {
            activity.setOrderBy("price");
            activity.setSort("asc");
        } else if (position == 1) {
            activity.setOrderBy("sales");
            activity.setSort("desc");
        } else {
            activity.setOrderBy("new");
            activity.setSort("desc");
        }
        reload();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (tab.getPosition() != 0) return;
        // the first tab starts selected without an order: its first tap orders by price, rising
        if (!"price".equals(activity.getOrderBy())) {
            activity.setOrderBy("price");
            activity.setSort("asc");
        } else {
            activity.setSort("asc".equals(activity.getSort()) ? "desc" : "asc");
        }
        reload();
    }

    private void reload() {
        ((RecyclerViewXX) activity.findViewById(ViewIds.rvXX)).refresh();
    }
}
