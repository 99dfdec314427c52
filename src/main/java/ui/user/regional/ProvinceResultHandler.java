/*
 * A two-argument callback that closes the province selector and returns false, whatever action
 * string and Intent it is given.
 */
package ui.user.regional;

import android.content.Intent;

import com.jr.android.ui.user.regional.SelectorProvinceActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProvinceResultHandler extends Lambda implements Function2 {
    public final SelectorProvinceActivity activity;

    public ProvinceResultHandler(SelectorProvinceActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object action, Object intent) {
        // Unlike the Unit-returning handlers, the generic entry passes on the Boolean from the
        // typed overload, which is always false.
        return invoke((String) action, (Intent) intent);
    }

    public final boolean invoke(String action, Intent intent) {
        activity.finish();
        return false;
    }
}
