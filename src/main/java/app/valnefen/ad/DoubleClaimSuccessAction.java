/*
 * Success callback for DoubleObtainGoldAction's claim request. It shows the success toast and then
 * dismisses the owner's dialog; there is no loading dialog to close.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubleClaimSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final DoubleObtainGoldAction owner;

    public DoubleClaimSuccessAction(DoubleObtainGoldAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.activity.toast("领取成功");
        owner.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
