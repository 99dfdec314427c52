/*
 * Two-argument callback that takes an action string and an Intent, and answers every action by
 * asking the income activity to reload its data.
 */
package app.income.tab;

import android.content.Intent;

import com.jr.android.ui.shouYi.ShouYiActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShouYiActionHandler extends Lambda implements Function2 {
    public final ShouYiActivity activity;

    public ShouYiActionHandler(ShouYiActivity shouYiActivity) {
        super(2);
        this.activity = shouYiActivity;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((String) o, (Intent) o1);
    }

    public final boolean invoke(String str, Intent intent) {
        Intrinsics.checkParameterIsNotNull(str, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.activity.requestData();
        // Always returns false, unlike the handlers that return true for actions they match; the
        // reload runs for every action name, matched or not.
        return false;
    }
}
