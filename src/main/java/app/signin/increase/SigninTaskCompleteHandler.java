/*
 * Callback for the task-completion request that only null-checks the string it receives and then
 * reloads the sign-in screen, reaching the activity through the result handler that created it and
 * that handler's owner.
 */
package app.signin.increase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SigninTaskCompleteHandler extends Lambda implements Function1 {
    public final SigninTaskResultHandler handler;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "it");
        this.handler.owner.activity.start();
    }

    public SigninTaskCompleteHandler(SigninTaskResultHandler signinTaskResultHandler) {
        super(1);
        this.handler = signinTaskResultHandler;
    }
}
