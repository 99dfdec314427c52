/*
 * Action callback for the integral detail screen that reacts to two named action strings and
 * reports whether it handled one. A withdraw_cash action calls the activity's start. A
 * bind_alipay_success action opens the withdraw screen from the host activity with mode 1. Any
 * other action returns false.
 */
package app.signin.increase;

import android.app.Activity;
import android.content.Intent;

import com.jr.android.ui.signinRedpacket.IntegralDetailActivity;
import com.jr.android.ui.tiXian.WithdrawActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IntegralDetailActionHandler extends Lambda implements Function2 {
    public final IntegralDetailActivity activity;

    public IntegralDetailActionHandler(IntegralDetailActivity integralDetailActivity) {
        super(2);
        this.activity = integralDetailActivity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((String) o, (Intent) o1);
    }

    public final boolean invoke(String str, Intent intent) {
        Intrinsics.checkParameterIsNotNull(str, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // The switch on the hash code is only a quick filter; equals then confirms the exact
        // string, so a different string with the same hash still falls through to false.
        int hashCode = str.hashCode();
        if (hashCode != -1155526832) {
            if (hashCode == -990675128 && str.equals("withdraw_cash")) {
                this.activity.start();
                return true;
            }
        } else if (str.equals("bind_alipay_success")) {
            WithdrawActivity.Companion companion = WithdrawActivity.Companion;
            Activity activity = this.activity.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            companion.action(activity, 1);
            return true;
        }
        return false;
    }
}
