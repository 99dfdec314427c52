/*
 * A shared Kotlin one-argument function that accepts a list of strings and only checks that it is
 * not null.
 */
package app.circle;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpListAction extends Lambda implements Function1 {
    public static final NoOpListAction INSTANCE = new NoOpListAction();

    public NoOpListAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((List) o);
        return Unit.INSTANCE;
    }

    public final void invoke(List<String> it) {
        // This check is the only effect; a null list makes it throw, and any non-null list,
        // including an empty one, is accepted.
        Intrinsics.checkParameterIsNotNull(it, "it");
    }
}
