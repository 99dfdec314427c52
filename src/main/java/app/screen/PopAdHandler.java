/*
 * Takes a popup-ad response and hands it to a PopAdRunnable posted through
 * MainActivity.runOnUiThread, so the dialog is shown on the UI thread whatever thread delivers the
 * response.
 */
package app.screen;

import com.jr.android.newModel.PopAdModel;
import com.jr.android.ui.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PopAdHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public PopAdHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Generic entry point; casts the argument to PopAdModel and returns Unit.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((PopAdModel) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(PopAdModel popAdModel) {
        Intrinsics.checkParameterIsNotNull(popAdModel, "it");
        activity.runOnUiThread(new PopAdRunnable(this, popAdModel));
    }
}
