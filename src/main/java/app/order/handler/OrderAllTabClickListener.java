/*
 * Click handler that switches the order screen's tab pager to its first page, index 0.
 */
package app.order.handler;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.ui.order.OrderMainActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.widgets.TabFragmentViewPager;

public final class OrderAllTabClickListener implements View.OnClickListener {
    public final OrderMainActivity activity;

    public OrderAllTabClickListener(OrderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TabFragmentViewPager tabFvp = (TabFragmentViewPager) activity.findViewById(ViewIds.tabFvp);
        // A missing pager throws here, with its name in the message, before any page change is
        // attempted.
        Intrinsics.checkExpressionValueIsNotNull(tabFvp, "tabFvp");
        tabFvp.setCurrentItem(0);
    }
}
