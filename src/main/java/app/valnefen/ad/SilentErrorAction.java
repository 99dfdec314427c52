/*
 * Shared stateless zero-argument callback that returns Unit. EarnRewardVideoClickListener passes
 * it as the loader's second callback, so that outcome has no effect.
 */
package app.valnefen.ad;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* An action that does nothing. */
public final class SilentErrorAction extends Lambda implements Function0 {
    public static final SilentErrorAction INSTANCE = new SilentErrorAction();

    public SilentErrorAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
