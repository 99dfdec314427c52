/*
 * Top-level category tabs for PriviegeFragment. Selecting a tab stores its tag as the fragment's
 * category id and refreshes the brankRv list, whose request then sends that id. Reselect and
 * unselect only check their argument.
 */
package app.privilege.dialogs;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.privilege.PriviegeFragment;

import org.alnotia.core.widgets.RecyclerViewX;

import kotlin.jvm.internal.Intrinsics;

import app.main.ViewIds;

/**
 * 一级分类select
 */
public final class CategoryTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final PriviegeFragment fragment;

    public CategoryTabSelectListener(PriviegeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");

    }

    @Override public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");

    }

    @Override public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // String.valueOf of a null tag gives "null", so each tab needs its category id set as its
        // tag.
        fragment.setCateId(String.valueOf(tab.getTag()));
        // The id is set before the refresh because the request reads it when it is built.
        RecyclerViewX brankRv = fragment.getView().findViewById(ViewIds.brankRv);
        brankRv.refresh();
    }
}
