/*
 * Closes SelectorAreaActivity2 when any action arrives with an intent. Only non-null arguments are
 * required, and the action name is not checked, so every event delivered to this handler finishes
 * the screen. The return value is false in every case.
 */
package app.setting.area;

import android.content.Intent;

import com.jr.android.ui.setting.area.SelectorAreaActivity2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AreaSelect2FinishHandler extends Lambda implements Function2 {
    public final SelectorAreaActivity2 activity;

    public AreaSelect2FinishHandler(SelectorAreaActivity2 selectorAreaActivity2) {
        super(2);
        this.activity = selectorAreaActivity2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return Boolean.valueOf(invoke((String) obj, (Intent) obj2));
    }

    public final boolean invoke(String str, Intent intent) {
        Intrinsics.checkParameterIsNotNull(str, "action");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.activity.finish();
        return false;
    }
}
