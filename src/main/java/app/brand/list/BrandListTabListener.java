/*
 * Reloads the brand list whenever a category tab is selected, using the tab's tag as the category
 * id. Reselecting or leaving a tab only null-checks it.
 */
package app.brand.list;

import com.google.android.material.tabs.TabLayout;
import com.jr.android.ui.brandList.BrandListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BrandListTabListener implements TabLayout.OnTabSelectedListener {
    public final BrandListActivity activity;

    public BrandListTabListener(BrandListActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
        // String.valueOf turns a missing tag into the text "null" instead of throwing, and that
        // text is then sent as category_id.
        activity.getPresenter().requestBrandList(String.valueOf(tab.getTag()));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkParameterIsNotNull(tab, "tab");
    }
}
