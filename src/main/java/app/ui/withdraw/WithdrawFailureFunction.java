/*
 * One-argument failure handler for the withdraw request that shows the given message as a toast on
 * the click listener's activity; the message must be a non-null String or invoke throws.
 */
package app.ui.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawFailureFunction extends Lambda implements Function1 {
    public final WithdrawClickListener listener;

    public WithdrawFailureFunction(WithdrawClickListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.listener.activity.toast(it);
    }
}
