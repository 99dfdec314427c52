/*
 * Failure callback for ShakeDoubleObtainGoldAction's request. It discards the error text, closes
 * the activity's loading dialog and shows a retry toast, leaving the owner's dialog open.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryToastAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ShakeDoubleObtainGoldAction owner;

    public RetryToastAction(ShakeDoubleObtainGoldAction owner) {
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
