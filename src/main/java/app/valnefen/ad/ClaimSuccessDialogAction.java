/*
 * Success callback for NoDoubleObtainGoldAction. It closes the activity's loading dialog, shows
 * the success toast and then dismisses the claim dialog held by the owner, reading both through
 * the owner's fields.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClaimSuccessDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final NoDoubleObtainGoldAction owner;

    public ClaimSuccessDialogAction(NoDoubleObtainGoldAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.activity.getLoadingDialog().dismiss();
        owner.activity.toast("领取成功");
        owner.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
