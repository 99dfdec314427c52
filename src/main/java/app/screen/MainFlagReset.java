/*
 * Zero-argument callback that clears the main activity's isExit flag each time it is invoked; it
 * keeps no state besides the activity reference.
 */
package app.screen;

import com.jr.android.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainFlagReset extends Lambda implements Function0 {
    public final MainActivity activity;

    public MainFlagReset(MainActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        resetExitFlag();
        return Unit.INSTANCE;
    }

    public final void resetExitFlag() {
        this.activity.isExit = false;
    }
}
