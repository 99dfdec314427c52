/*
 * Function of an action string and an Intent that reloads the order list fragment whenever it is
 * called.
 */
package app.order.handler;

import android.content.Intent;

import com.jr.android.ui.order.OrderListFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 刷新订单列表
 */
public final class OrderListRefreshAction extends Lambda implements Function2 {

    public final OrderListFragment fragment;

    public OrderListRefreshAction(OrderListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        // Boxes the boolean result for the generic Function2 caller.
        return invoke((String) action, (Intent) intent);
    }

    public final boolean invoke(String action, Intent intent) {
        // Both arguments must be non-null even though neither is read; a null throws before the
        // refresh runs.
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        fragment.refresh();
        return false;
    }
}
