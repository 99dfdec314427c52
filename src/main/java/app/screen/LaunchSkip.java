/*
 * Zero-argument callback that moves the launcher activity on by calling its go method each time it
 * is invoked; it holds no state besides the activity.
 */
package app.screen;

import com.jr.android.ui.LauncherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchSkip extends Lambda implements Function0 {
    public final LauncherActivity activity;

    public LaunchSkip(LauncherActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        skip();
        return Unit.INSTANCE;
    }

    public final void skip() {
        this.activity.go();
    }
}
