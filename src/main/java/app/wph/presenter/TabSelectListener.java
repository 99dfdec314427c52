/*
 * Reacts to category tab selection. A tab's tag is its category id: selecting a tab resets the
 * page to 1, stores the id on the activity and refreshes the bottom list, whose load callback then
 * requests that category. Unselecting or reselecting a tab does nothing.
 */
package app.wph.presenter;

import app.main.ViewIds;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.wph.WphActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.RecyclerViewX;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final WphActivity activity;

    public TabSelectListener(WphActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");

        String tag = String.valueOf(tab.getTag());
        // This switch on the hash followed by equals works as a string switch. 1444 is the hash of
        // "-1", and a tag of "-1" returns early with no refresh.
        switch (tag.hashCode()) {
            case 1444:
                if (tag.equals("-1")) {
                    return;
                }
                break;
        }

        activity.page = 1;
        activity.categoryId = String.valueOf(tab.getTag());

        ((RecyclerViewX) activity.findViewById(ViewIds.bottomRv)).refresh();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }
}
