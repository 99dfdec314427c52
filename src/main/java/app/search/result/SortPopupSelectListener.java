/*
 * Handles a choice in the sort popup opened by SortPopupShower. It stores the chosen index on the
 * activity, rewrites the search model and reloads.
 */
package app.search.result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SortPopupSelectListener extends Lambda implements Function1 {
    public final SortPopupShower sortRunnable;

    public SortPopupSelectListener(SortPopupShower sortRunnable) {
        super(1);
        this.sortRunnable = sortRunnable;
    }

    @Override
    public Object invoke(Object o) {
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int i) {
        // The index is saved so the next popup opens with this item preselected.
        sortRunnable.host.activity.compositeSelect = i;
        // Index 0 gives the default order: empty order_by, ascending. Any other index sorts by
        // commission descending, so 1 gives commission/desc. The coupon filter is cleared in both
        // cases.
        sortRunnable.host.activity.searchModel.order_by = i == 0 ? "" : "commission";
        sortRunnable.host.activity.searchModel.sort = i == 0 ? "asc" : "desc";
        sortRunnable.host.activity.searchModel.coupon = "0";
        sortRunnable.host.activity.refreshData();

    }
}
