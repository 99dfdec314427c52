/*
 * Action handler for ObtainActivity's broadcasts. When the action is red_packet_withdraw_cash, it
 * refreshes the friend list and reports the action as handled; any other action returns false and
 * changes nothing.
 */
package app.valnefen.ad;

import android.content.Intent;

import com.jr.android.ui.admoney.yyyPlus.ObtainActivity;

import app.main.ViewIds;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.alnotia.core.widgets.RecyclerViewX;

public final class WithdrawSuccessReceiver extends Lambda implements Function2 {

    public final ObtainActivity activity;

    public WithdrawSuccessReceiver(ObtainActivity obtainActivity) {
        super(2);
        this.activity = obtainActivity;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        // Bridge from Function2; the arguments are cast and the boolean result is boxed as the
        // Object return value.
        return invoke((String) action, (Intent) intent);
    }

    /* Refreshes the list when a withdraw broadcast arrives; returns whether the action was handled. */
    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        // A null intent is rejected here, before the action is even compared.
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        boolean handled = false;
        // The hash comparison is a quick pre-check; equals still decides, so another string with
        // the same hash is not treated as handled.
        if (action.hashCode() == 54798015 && action.equals("red_packet_withdraw_cash")) {
            ((RecyclerViewX) this.activity.findViewById(ViewIds.friendRv)).refresh();
            handled = true;
        }
        return handled;
    }
}
