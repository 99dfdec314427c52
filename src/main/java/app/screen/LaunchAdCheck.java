/*
 * Decides from the ad-check response whether the launcher fetches a splash ad or moves straight on
 * through go.
 */
package app.screen;

import com.jr.android.newModel.CheckAdModel;
import com.jr.android.ui.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LaunchAdCheck extends Lambda implements Function1 {
    public final LauncherActivity activity;

    public LaunchAdCheck(LauncherActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object checkAdModel) {
        invoke((CheckAdModel) checkAdModel);
        return Unit.INSTANCE;
    }

    public final void invoke(CheckAdModel it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Intrinsics.areEqual tolerates a null data value, so any value other than the exact
        // string "on", including null, falls to go.
        if (Intrinsics.areEqual(it.getData(), "on")) {
            this.activity.fetchSplashAD();
        } else {
            this.activity.go();
        }
    }
}
