/*
 * Shared one-argument Kotlin lambda that accepts a string and ignores it after a null check. It
 * serves wherever a String callback is required and nothing should happen.
 */
package app.circle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CircleStringNoopFunction extends Lambda implements Function1 {
    /**
     * Holds no state, so one INSTANCE is shared by all callers.
     */
    public static final CircleStringNoopFunction INSTANCE = new CircleStringNoopFunction();

    public CircleStringNoopFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object str) {
        invoke((String) str);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
