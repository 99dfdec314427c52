/*
 * One-argument error callback for task completion. It shows the received message as a toast on the
 * activity, reached through the owning RedpacketTaskCompleteAction.
 */
package app.signin.increase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * 任务完成错误
 */
public final class ToastErrorHandler extends Lambda implements Function1 {
    
    public final RedpacketTaskCompleteAction activity;

    public ToastErrorHandler(RedpacketTaskCompleteAction action) {
        super(1);
        this.activity = action;
    }

    @Override
    public Object invoke(Object it) {
        // The cast requires a String; null passes the cast but fails the check below.
        invoke((String) it);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        activity.activity.toast(it);
    }

}
