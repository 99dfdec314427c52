/*
 * Two-argument callback taking an action string and an Intent that refreshes the
 * AreaOrderListFragment each time it is invoked.
 */
package app.areaorder;

import android.content.Intent;

import com.jr.android.ui.areaOrder.AreaOrderListFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderRefreshReceiver extends Lambda implements Function2 {
    public final AreaOrderListFragment fragment;

    public OrderRefreshReceiver(AreaOrderListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        return invoke((String) action, (Intent) intent);
    }

    /**
     * Neither the action nor the intent contents are read: any non-null pair triggers refresh, and
     * the result handed back is always false.
     */
    public final boolean invoke(String receiver, Intent intent) {
        Intrinsics.checkParameterIsNotNull(receiver, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        fragment.refresh();
        return false;
    }
}
