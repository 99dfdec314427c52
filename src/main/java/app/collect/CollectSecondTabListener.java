/*
 * Click handler for the second tab that switches the activity's tab pager to page 1.
 */
package app.collect;

import android.view.View;

import app.main.ViewIds;
import com.jr.android.ui.collect.CollectActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.TabFragmentViewPager;

public final class CollectSecondTabListener implements View.OnClickListener {
    public final CollectActivity activity;

    public CollectSecondTabListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        TabFragmentViewPager pager = (TabFragmentViewPager) activity.findViewById(ViewIds.tabFvp);
        // Throws at once if the layout lacks the pager, rather than failing on a null reference at
        // the next line.
        Intrinsics.checkExpressionValueIsNotNull(pager, "tabFvp");
        pager.setCurrentItem(1);
    }
}
