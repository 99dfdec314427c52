/*
 * The same do-nothing int function as NoopIntCallback: the boxed argument is unboxed and
 * discarded. One instance built when the class loads is shared through INSTANCE.
 */
package app.collect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 不做任何处理的 int 回调
 */
public final class NoopIntFunction extends Lambda implements Function1 {
    public static final NoopIntFunction INSTANCE;

    public NoopIntFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a Number; anything else throws a ClassCastException.
        this.invoke(((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int it) {
    }

    static {
        NoopIntFunction callback = new NoopIntFunction();
        INSTANCE = callback;
    }
}
