/*
 * Failure callback for MultiplyObtainGoldAction: it closes the loading dialog and shows the
 * doubling-failed toast. It takes no arguments, so the cause of the failure is not available here.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubleFailedAction extends Lambda<Unit> implements Function0<Unit> {
    public final MultiplyObtainGoldAction owner;

    public DoubleFailedAction(MultiplyObtainGoldAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.activity.getLoadingDialog().dismiss();
        owner.activity.toast("翻倍失败");
        return Unit.INSTANCE;
    }
}
