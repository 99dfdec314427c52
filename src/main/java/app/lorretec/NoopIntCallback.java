/*
 * Shared do-nothing Function1 for integer results. The boxed invoke unboxes and discards the
 * value, so a null Integer throws NullPointerException.
 */
package app.lorretec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 微信回调(不作回调处理)
 */
public final class NoopIntCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

    public static final NoopIntCallback INSTANCE = new NoopIntCallback();

    public NoopIntCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Integer value) {
        invoke(value.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
    }

}
