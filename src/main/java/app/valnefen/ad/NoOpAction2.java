/*
 * Shared zero-argument callback that returns Unit and has no side effects, for callers that must
 * pass an action but need none.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* An action that does nothing. */
public final class NoOpAction2 extends Lambda implements Function0 {
    /**
     * A single stateless instance is enough, so callers reuse INSTANCE.
     */
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
