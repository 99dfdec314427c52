/*
 * Zero-argument callback for the shake screen: when run, it logs an error-level message and then
 * calls the activity's yyyIng. It returns Unit so Kotlin code can pass it as a function value.
 */
package app.shake.ui;

import com.jr.android.ui.valnefen.yyy.YYYActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.orhanobut.logger.Logger;

public final class ShakeDoneAction extends Lambda<Unit> implements Function0<Unit> {
    public final YYYActivity activity;

    public ShakeDoneAction(YYYActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Logger.e("已摇");
        activity.yyyIng();
        return Unit.INSTANCE;
    }
}
