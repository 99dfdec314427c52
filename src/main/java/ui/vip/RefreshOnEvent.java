/*
 * One-argument callback that ignores the string it receives, apart from a null check. It then
 * calls start on the fragment reached through the TaskCompleteCallback it was built with.
 */
package ui.vip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnEvent extends Lambda implements Function1 {
    public final TaskCompleteCallback callback;

    public RefreshOnEvent(TaskCompleteCallback callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public Object invoke(Object it) {
        invoke((String) it);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.callback.fragment.start();
    }
}
