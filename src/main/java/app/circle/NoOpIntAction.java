/*
 * A shared Kotlin one-argument function that accepts an int and does nothing, for callers that
 * need a callback but have no action.
 */
package app.circle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntAction extends Lambda implements Function1 {
    public static final NoOpIntAction INSTANCE = new NoOpIntAction();

    public NoOpIntAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The Number cast and unboxing throw on a non-number or null argument before the empty
        // body runs.
        invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int n) {
    }
}
