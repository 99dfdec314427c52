/*
 * Shared one-argument callback that accepts a string, checks it is not null and does nothing else;
 * the task-completion call receives it as its second handler.
 */
package app.signin.increase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SigninNoopHandler extends Lambda implements Function1 {
    public static final SigninNoopHandler INSTANCE = new SigninNoopHandler();

    public SigninNoopHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "it");
    }
}
