/*
 * A second shared Kotlin one-argument function that accepts an int and does nothing, with the same
 * argument rules as NoOpIntAction.
 */
package app.circle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpIntActionTwo extends Lambda implements Function1 {
    public static final NoOpIntActionTwo INSTANCE = new NoOpIntActionTwo();

    public NoOpIntActionTwo() {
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
