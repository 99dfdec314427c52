/*
 * Switches the tvp pager of IVMainListActivity to page 0 when its view is tapped.
 */
package app.circle.item;

import android.view.View;

import com.jr.android.ui.circle.item3.IVMainListActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.TabFragmentViewPager;

import app.main.ViewIds;

public final class TabFirstClickListener implements View.OnClickListener {
    public final IVMainListActivity activity;

    public TabFirstClickListener(IVMainListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TabFragmentViewPager pager = activity.findViewById(ViewIds.tvp);
        Intrinsics.checkExpressionValueIsNotNull(pager, "tvp");
        // Page 0 is the page TabCategorySelectHandler maps to getMainFragment1, so that fragment
        // is the one refreshed on the next category pick.
        pager.setCurrentItem(0);
    }
}
