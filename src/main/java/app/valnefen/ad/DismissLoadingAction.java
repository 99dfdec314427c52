/*
 * Completion callback for ShakeDoubleObtainGoldAction. It closes both the activity's loading
 * dialog and the owner's dialog, and shows no toast, unlike the other claim-success callbacks.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShakeDoubleObtainGoldAction owner;

    public DismissLoadingAction(ShakeDoubleObtainGoldAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.activity.getLoadingDialog().dismiss();
        owner.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
