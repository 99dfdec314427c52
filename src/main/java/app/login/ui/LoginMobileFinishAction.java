/*
 * Two-argument callback that takes an action string and an Intent. Whatever the action is, it
 * closes the mobile login screen each time it fires.
 */
package app.login.ui;

import android.content.Intent;

import com.jr.android.ui.login.mobile.LoginMobileActivity2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginMobileFinishAction extends Lambda implements Function2 {

    public final LoginMobileActivity2 activity;

    public LoginMobileFinishAction(LoginMobileActivity2 activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        return invoke((String) o1, (Intent) o2);
    }

    public final boolean invoke(String action, Intent intent) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        activity.finish();
        // Always returns false after finishing; the Object overload boxes it to a Boolean.
        return false;
    }

}
