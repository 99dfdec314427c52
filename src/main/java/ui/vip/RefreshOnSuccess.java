/*
 * Success callback that TaskResultHandler hands to taskComplete. When the result string arrives,
 * it goes through the handler's host to that host's fragment and calls start, so start runs again
 * after a task is completed.
 */
package ui.vip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshOnSuccess extends Lambda implements Function1 {
    public final TaskResultHandler handler;

    public RefreshOnSuccess(TaskResultHandler handler) {
        super(1);
        this.handler = handler;
    }

    @Override
    public Object invoke(Object it) {
        invoke((String) it);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.handler.host.fragment.start();
    }
}
