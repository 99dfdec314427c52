/*
 * Opens the sort popup under the divider view, preselected with the activity's stored choice. It
 * then resets the search model to the default order for that choice and reloads at once, before
 * any item is picked. Picks made in the popup go to SortPopupSelectRefreshListener.
 */
package app.search.result;

import android.view.View;

import app.main.ViewIds;

import app.main.core.advert.banner.SortPopupWindow;

import kotlin.jvm.internal.Intrinsics;

public final class SortPopupShowRefresher implements Runnable {
    public final SortTabSelectedListener host;

    public SortPopupShowRefresher(SortTabSelectedListener host) {
        this.host = host;
    }

    @Override
    public final void run() {
        SortPopupWindow sortPopupWindow = new SortPopupWindow(host.activity, host.activity.compositeSelect, new SortPopupSelectRefreshListener(this));
        if (!sortPopupWindow.isShowing()) {
            View dividerView = host.activity.findViewById(ViewIds.dividerView);
            Intrinsics.checkExpressionValueIsNotNull(dividerView, "dividerView");
            sortPopupWindow.show(dividerView);
            host.activity.searchModel.order_by = "";
            // order_by is emptied whatever the stored choice. The direction follows the stored
            // choice: 0 gives asc, anything else desc. The coupon flag is cleared.
            host.activity.searchModel.sort = host.activity.compositeSelect == 0 ? "asc" : "desc";
            host.activity.searchModel.coupon = "0";
            // This reload sets this variant apart from SortPopupShower.
            host.activity.refreshData();
        }
    }
}
