/*
 * Success callback for ObtainGoldClickAction: it shows the success toast and dismisses the owner's
 * claim dialog. Unlike the NoDouble variant, it has no loading dialog to close.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClaimSuccessToastAction extends Lambda<Unit> implements Function0<Unit> {
    public final ObtainGoldClickAction owner;

    public ClaimSuccessToastAction(ObtainGoldClickAction owner) {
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
