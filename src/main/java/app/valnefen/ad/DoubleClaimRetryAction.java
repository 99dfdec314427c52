/*
 * Failure callback for DoubleObtainGoldAction's claim request. It ignores the error text and shows
 * a retry toast; the claim dialog stays open so the user can try again.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DoubleClaimRetryAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final DoubleObtainGoldAction owner;

    public DoubleClaimRetryAction(DoubleObtainGoldAction owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String it) {
        owner.activity.toast("请重试");
        return Unit.INSTANCE;
    }
}
