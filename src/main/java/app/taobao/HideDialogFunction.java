/*
 * Zero-argument function that hides the presenter's view dialog, run later by TaoBaoCallback
 * through the delay executor; invoke forwards to invokeUnit and returns Unit.
 */
package app.taobao;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HideDialogFunction extends Lambda implements Function0 {
    public final TaoBaoCallback callback;

    public HideDialogFunction(TaoBaoCallback callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        invokeUnit();
        return Unit.INSTANCE;
    }

    public final void invokeUnit() {
        this.callback.presenter.getView().hideDialog();
    }
}
