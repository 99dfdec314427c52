/*
 * Failure callback for ObtainGoldClickAction's claim request. The error text is discarded and only
 * a retry toast appears; there is no loading dialog to close, and the claim dialog stays open.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClaimRetryToastAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final ObtainGoldClickAction owner;

    public ClaimRetryToastAction(ObtainGoldClickAction owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String it) {
        owner.activity.toast("请重试");
        return Unit.INSTANCE;
    }
}
