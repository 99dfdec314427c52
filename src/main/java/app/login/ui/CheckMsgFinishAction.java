/*
 * Two-argument callback that takes an action string and an Intent. Whatever the action is, it
 * closes the verification-code screen each time it fires.
 */
package app.login.ui;

import android.content.Intent;

import com.jr.android.ui.login.mobile.CheckMsgActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CheckMsgFinishAction extends Lambda implements Function2 {

    public final CheckMsgActivity activity;

    public CheckMsgFinishAction(CheckMsgActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((String) o, (Intent) o1);
    }

    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        activity.finish();
        // Always returns false after finishing the screen; the Object overload boxes this to a
        // Boolean for the Function2 caller.
        return false;
    }

}
