/*
 * One-argument callback that only null-checks its string argument and then calls start on the
 * owner's activity to reload the sign-in screen; the owner passed in at construction supplies that
 * activity.
 */
package app.signin.increase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SigninRetryHandler extends Lambda implements Function1 {
    public final SigninRootOwner owner;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String str) {
        Intrinsics.checkParameterIsNotNull(str, "it");
        this.owner.activity.start();
    }

    public SigninRetryHandler(SigninRootOwner signinRootOwner) {
        super(1);
        this.owner = signinRootOwner;
    }
}
