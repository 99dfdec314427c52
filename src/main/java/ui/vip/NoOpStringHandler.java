/*
 * Shared one-argument callback that accepts a string and does nothing beyond rejecting null.
 * TaskResultHandler passes it as the failure handler of taskComplete, so failures there have no
 * visible effect.
 */
package ui.vip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpStringHandler extends Lambda implements Function1 {
    public static final NoOpStringHandler INSTANCE = new NoOpStringHandler();

    public NoOpStringHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        invoke((String) it);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
