/*
 * Failure callback for NoDoubleObtainGoldAction's claim request. It discards the error text,
 * closes the loading dialog and shows a retry toast, leaving the claim dialog open for another
 * try.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClaimRetryAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final NoDoubleObtainGoldAction owner;

    public ClaimRetryAction(NoDoubleObtainGoldAction owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String it) {
        owner.activity.getLoadingDialog().dismiss();
        owner.activity.toast("请重试");
        return Unit.INSTANCE;
    }
}
