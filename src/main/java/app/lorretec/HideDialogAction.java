/*
 * Kotlin Function0 that hides the loading dialog through the presenter held by a TaoBaoCallback.
 * TaoBaoCallback.onEnd schedules it through DelayExecutor, so the dialog closes 500 ms after the
 * request ends.
 */
package app.lorretec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 关闭 对话框
 */
public final class HideDialogAction extends Lambda<Unit> implements Function0<Unit> {

    public final TaoBaoCallback callback;

    public HideDialogAction(TaoBaoCallback taoBaoCallback) {
        super(0);
        callback = taoBaoCallback;
    }

    public final void hideDialog() {
        callback.presenter.getView().hideDialog();
    }

    @Override
    public final Unit invoke() {
        hideDialog();
        return Unit.INSTANCE;
    }

}
