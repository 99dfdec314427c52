/*
 * Two-argument handler that closes the city selector whenever it is invoked, ignoring the action
 * and intent, and returns false to its caller.
 */
package ui.user.regional;

import android.content.Intent;

import com.jr.android.ui.user.regional.SelectorCityActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SelectorCityFinishHandler extends Lambda implements Function2 {
    public final SelectorCityActivity activity;

    public SelectorCityFinishHandler(SelectorCityActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        return invoke((String) action, (Intent) intent);
    }

    /**
     * The false result reaches the generic invoke as a boxed Boolean.
     */
    public final boolean invoke(String action, Intent intent) {
        activity.finish();
        return false;
    }
}
