/*
 * Zero-argument function that stops the withdraw screen's swipe-refresh spinner by finding
 * refreshLayout on the activity and setting refreshing to false; invoke forwards to invokeUnit and
 * returns Unit.
 */
package app.ui.withdraw;

import app.main.ViewIds;

import com.jr.android.ui.tiXian.WithdrawActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.widgets.CompatSwipeRefreshLayout;

public final class StopRefreshFunction extends Lambda implements Function0 {
    public final WithdrawActivity activity;

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public StopRefreshFunction(WithdrawActivity withdrawActivity) {
        super(0);
        this.activity = withdrawActivity;
    }

    public final void invokeUnit() {
        CompatSwipeRefreshLayout compatSwipeRefreshLayout = (CompatSwipeRefreshLayout) this.activity.findViewById(ViewIds.refreshLayout);
        // If the activity has no refreshLayout view, this check throws here instead of failing at
        // the call below.
        Intrinsics.checkExpressionValueIsNotNull(compatSwipeRefreshLayout, "refreshLayout");
        compatSwipeRefreshLayout.setRefreshing(false);
    }
}
