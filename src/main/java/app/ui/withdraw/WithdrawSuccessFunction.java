/*
 * One-argument success handler for the withdraw request: it shows the returned message as a toast,
 * then calls submitWithdraw on the click listener's activity.
 */
package app.ui.withdraw;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawSuccessFunction extends Lambda implements Function1 {
    public final WithdrawClickListener listener;

    public WithdrawSuccessFunction(WithdrawClickListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((String) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        // A null message throws at this check, before either step runs.
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.listener.activity.toast(String.valueOf(it));
        this.listener.activity.submitWithdraw();
    }
}
