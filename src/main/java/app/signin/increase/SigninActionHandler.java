/*
 * Action callback for the sign-in red packet screen that returns whether it handled a named
 * action. The special, game and daily share success actions fall through the switch to one shared
 * call to start. An auth success calls onAuthSuccess instead, and every other name returns false.
 */
package app.signin.increase;

import android.content.Intent;

import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SigninActionHandler extends Lambda implements Function2 {
    public final SigninRedpacketActivity activity;

    public SigninActionHandler(SigninRedpacketActivity signinRedpacketActivity) {
        super(2);
        this.activity = signinRedpacketActivity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((String) o, (Intent) o1);
    }

    public final boolean invoke(String str, Intent intent) {
        Intrinsics.checkParameterIsNotNull(str, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // A switch on a null String would throw, but the parameter check above has already
        // rejected null.
        switch (str) {
            case "special_success":
                break;
            case "game_success":
                break;
            case "BC:authSuc":
                this.activity.onAuthSuccess();
                return true;
            case "day_share_success":
                break;
            default:
                return false;
        }
        this.activity.start();
        return true;
    }
}
