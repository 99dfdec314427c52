/*
 * Maps a broadcast action string to a reaction on the vip-center fragment and reports whether the
 * action was recognised. "special_success", "game_success", "day_share_success" and
 * "balance_finish" call start. "BC:authSuc" calls requestBindTb. Any other action returns false
 * and leaves the fragment untouched.
 */
package ui.vip;

import android.content.Intent;

import com.jr.android.ui.vip.VipCenterFragment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VipActionHandler extends Lambda implements Function2 {
    public final VipCenterFragment fragment;

    public VipActionHandler(VipCenterFragment vipCenterFragment) {
        super(2);
        this.fragment = vipCenterFragment;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        // The boolean result is boxed to Object, so a caller going through Function2 gets
        // Boolean.TRUE or Boolean.FALSE.
        return invoke((String) action, (Intent) intent);
    }

    // Returns whether the broadcast action was handled.
    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        switch (action) {
            // These break cases fall through to the shared start call after the switch, so they
            // act the same as "balance_finish".
            case "special_success":
                break;
            case "balance_finish":
                this.fragment.start();
                return true;
            case "game_success":
                break;
            case "BC:authSuc":
                this.fragment.requestBindTb();
                return true;
            case "day_share_success":
                break;
            default:
                return false;
        }
        this.fragment.start();
        return true;
    }
}
