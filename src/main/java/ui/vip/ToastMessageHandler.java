/*
 * A one-argument callback that shows the given string as a toast on the fragment held by the
 * owning LoadTaskAction. It is one of the two callbacks that LoadTaskAction passes to
 * taskComplete.
 */
package ui.vip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToastMessageHandler extends Lambda implements Function1 {
    public final LoadTaskAction task;

    public ToastMessageHandler(LoadTaskAction task) {
        super(1);
        this.task = task;
    }

    @Override
    public Object invoke(Object message) {
        invoke((String) message);
        return Unit.INSTANCE;
    }

    public final void invoke(String message) {
        task.fragment.toast(message);
    }
}
