/*
 * Receives the start-ad response for LauncherActivity and, only when showAd was true at
 * construction, passes the model's data list to showLauncherAD; with showAd false the response is
 * dropped.
 */
package app.screen;

import com.jr.android.newModel.StartAdModel;
import com.jr.android.ui.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartAdConsumer extends Lambda implements Function1 {
    public final LauncherActivity activity;
    public final boolean showAd;

    public StartAdConsumer(LauncherActivity activity, boolean showAd) {
        super(1);
        this.activity = activity;
        this.showAd = showAd;
    }

    /**
     * Generic entry point; casts the argument to StartAdModel and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((StartAdModel) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(StartAdModel it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (this.showAd) {
            this.activity.showLauncherAD(it.data);
        }
    }
}
