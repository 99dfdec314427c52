/*
 * Kotlin one-argument function that takes a number, converts it to an int and does nothing with
 * it. One shared INSTANCE is enough because it keeps no state.
 */
package app.ui.remotefree;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Accepts an int and ignores it.
 */
public final class RemoteFreeNoOpIntHandler extends Lambda implements Function1 {
    public static final RemoteFreeNoOpIntHandler INSTANCE = new RemoteFreeNoOpIntHandler();

    public RemoteFreeNoOpIntHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // A non-Number argument fails this cast with a ClassCastException.
        invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int value) {}
}
