/*
 * Sends a single click to whichever list page is showing. When the tab pager is on page 0,
 * setCheck is called on the collection fragment; otherwise it is called on the footer fragment.
 */
package app.collect;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.main.ViewIds;
import com.jr.android.ui.collect.CollectActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.TabFragmentViewPager;

public final class CollectTabClickListener implements View.OnClickListener {
    public final CollectActivity activity;

    public CollectTabClickListener(CollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ViewPager pager = (TabFragmentViewPager) activity.findViewById(ViewIds.tabFvp);
        Intrinsics.checkExpressionValueIsNotNull(pager, "tabFvp");
        if (pager.getCurrentItem() == 0) {
            activity.getCollectFragment().setCheck();
        } else {
            // Any page other than 0, such as page 1 set by the second tab, goes to the footer
            // fragment.
            activity.getFooterFragment().setCheck();
        }
    }
}
