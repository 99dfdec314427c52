/*
 * Receives the server's ad-switch answer for LauncherAdChecker: when the model's data equals "on"
 * the launcher fetches the splash ad, otherwise it continues with go().
 */
package app.screen;

import com.jr.android.newModel.CheckAdModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CsjAdConsumer extends Lambda implements Function1 {
    public CsjAdConsumer(LauncherAdChecker parent) {
        super(1);
        this.parent = parent;
    }

    /**
     * Generic entry point; casts the argument to CheckAdModel and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((CheckAdModel) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(CheckAdModel checkAdModel) {
        Intrinsics.checkParameterIsNotNull(checkAdModel, "it");
        // areEqual treats a null data as not "on", so null also leads to go().
        if (Intrinsics.areEqual(checkAdModel.getData(), "on")) {
            this.parent.activity.fetchSplashAD();
        } else {
            this.parent.activity.go();
        }
    }

    public final LauncherAdChecker parent;

}
