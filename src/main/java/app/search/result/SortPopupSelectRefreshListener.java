/*
 * Handles a choice in the sort popup opened by SortPopupShowRefresher. It saves the chosen index
 * on the activity, sets order and direction from it, and reloads the results.
 */
package app.search.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SortPopupSelectRefreshListener extends Lambda implements Function1 {
    public final SortPopupShowRefresher sortRunnable;

    public SortPopupSelectRefreshListener(SortPopupShowRefresher sortRunnable) {
        super(1);
        this.sortRunnable = sortRunnable;
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        sortRunnable.host.activity.compositeSelect = i;
        // A choice of 0 leaves order_by empty and sorts ascending. A choice of 2, or any other
        // nonzero value, selects commission descending. Each choice also resets the coupon flag to
        // "0".
        sortRunnable.host.activity.searchModel.order_by = i == 0 ? "" : "commission";
        sortRunnable.host.activity.searchModel.sort = i == 0 ? "asc" : "desc";
        sortRunnable.host.activity.searchModel.coupon = "0";
        sortRunnable.host.activity.refreshData();

    }
}
