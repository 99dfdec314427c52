/*
 * Switches the record list's type when a tab is chosen. The tab tag is parsed as an integer and
 * stored on the activity, then the list is refreshed.
 */
package app.signin.increase;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.signinRedpacket.IncreaseRecordActivity;

import app.main.ViewIds;

import org.alnotia.core.widgets.RecyclerViewXX;

public final class RecordTabListener implements TabLayout.OnTabSelectedListener {
    
    public final IncreaseRecordActivity activity;

    public RecordTabListener(IncreaseRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) return;
        // The tag must be an integer string; a null tag becomes "null" and parseInt throws
        // NumberFormatException.
        String tag = String.valueOf(tab.getTag());
        activity.setType(Integer.parseInt(tag));
        // The refresh comes after setType so that the loader's params pick up the new type.
        RecyclerViewXX rvXX = activity.findViewById(ViewIds.rvXX);
        rvXX.refresh();
    }
    
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}
}
