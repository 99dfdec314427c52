/*
 * Passed as the second callback to hasCsjAd; when invoked it continues the launcher with go()
 * without fetching a splash ad.
 */
package app.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CsjAdFallback extends Lambda implements Function0 {
    public CsjAdFallback(LauncherAdChecker launcher) {
        super(0);
        this.launcher = launcher;
    }

    @Override
    public Object invoke() {
        fallback();
        return Unit.INSTANCE;
    }

    public final void fallback() {
        this.launcher.activity.go();
    }

    public final LauncherAdChecker launcher;

}
