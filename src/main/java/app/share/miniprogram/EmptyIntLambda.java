/*
 * No-op int callback, shared through INSTANCE, for calls that require a callback whose result is
 * not needed; the generic invoke unboxes the Number and returns Unit.
 */
package app.share.miniprogram;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmptyIntLambda extends Lambda implements Function1 {
    public static final EmptyIntLambda INSTANCE = new EmptyIntLambda();

    public EmptyIntLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int p) {
    }
}
