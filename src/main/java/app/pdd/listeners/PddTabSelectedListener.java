/*
 * Tab listener for the Pdd screen that turns a selected tab's tag into the category id, resets the
 * page to 1 and refreshes the bottom goods list.
 */
package app.pdd.listeners;

import app.main.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.pdd.PddActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewX;

public final class PddTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final PddActivity activity;

    public PddTabSelectedListener(PddActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // String.valueOf turns a null tag into "null". The tag "-1" hashes to 45*31+49 = 1444 and
        // equals "-1", so both tests fail; a tag "12" has a different hash and reloads.
        String key = String.valueOf(tab.getTag());
        // a tab tagged "-1" does not reload the goods list
        if (key.hashCode() != 1444 || (!key.equals("-1"))) {
            activity.page = 1;
            activity.categoryId = String.valueOf(tab.getTag());
            ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).refresh();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }
}
