/*
 * Zero-argument callback that restarts the owner's countdown. It calls timeDown with false and the
 * owner's own data, dialog and holder, so a retry reuses the same dialog state.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DoubleRetryAction extends Lambda<Unit> implements Function0<Unit> {
    public final MultiplyObtainGoldAction owner;

    public DoubleRetryAction(MultiplyObtainGoldAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        owner.activity.timeDown(false, owner.data, owner.dialog, owner.holder);
        return Unit.INSTANCE;
    }
}
