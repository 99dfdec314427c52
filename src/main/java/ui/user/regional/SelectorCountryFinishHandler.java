/*
 * Two-argument handler that finishes the county selector on any invocation, whatever action and
 * intent arrive, and reports false to its caller.
 */
package ui.user.regional;

import android.content.Intent;

import com.jr.android.ui.user.regional.SelectorCountryActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectorCountryFinishHandler extends Lambda implements Function2 {
    public final SelectorCountryActivity activity;

    public SelectorCountryFinishHandler(SelectorCountryActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        return invoke((String) action, (Intent) intent);
    }

    /**
     * Both arguments go unused, and the false result is returned boxed through the generic invoke.
     */
    public final boolean invoke(String action, Intent intent) {
        activity.finish();
        return false;
    }
}
