/*
 * Opens the sort popup under the divider view and resets the search model to the default order for
 * the stored choice, but does not reload. The list keeps its current order until an item is picked
 * and SortPopupSelectListener reloads.
 */
package app.search.result;

import android.view.View;

import app.main.ViewIds;

import app.main.core.advert.banner.SortPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class SortPopupShower implements Runnable {
    public final SortTabSelectedListener host;

    public SortPopupShower(SortTabSelectedListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SortPopupWindow sortPopupWindow = new SortPopupWindow(host.activity, host.activity.compositeSelect, new SortPopupSelectListener(this));
        if (!sortPopupWindow.isShowing()) {
            View dividerView = host.activity.findViewById(ViewIds.dividerView);
            Intrinsics.checkExpressionValueIsNotNull(dividerView, "dividerView");
            sortPopupWindow.show(dividerView);
            host.activity.searchModel.order_by = "";
            // With a stored choice of 1, the model ends up with an empty order_by, desc and coupon
            // "0". The values wait for the next refresh.
            host.activity.searchModel.sort = host.activity.compositeSelect == 0 ? "asc" : "desc";
            host.activity.searchModel.coupon = "0";
        }
    }
}
