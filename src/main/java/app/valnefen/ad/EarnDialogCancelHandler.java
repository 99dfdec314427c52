/*
 * One-argument dialog callback that cancels the EarnActivity's pending task, calls yyyReady on the
 * activity and refreshes its dmRv list. The Object overload casts to DialogInterface, delegates to
 * the typed invoke and returns Unit as Function1 requires.
 */
package app.valnefen.ad;

import android.content.DialogInterface;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import java.util.concurrent.Future;

import app.main.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.alnotia.core.widgets.RecyclerViewX;

public final class EarnDialogCancelHandler extends Lambda implements Function1 {
    
    public final EarnActivity activity;
    
    public final TTNativeExpressAd ad;
    
    public EarnDialogCancelHandler(EarnActivity activity, TTNativeExpressAd ad) {
        // super(1) records an arity of one for the Lambda base, matching Function1.
        super(1);
        this.activity = activity;
        this.ad = ad;
    }
    
    @Override
    public Object invoke(Object obj) {
        invoke((DialogInterface) obj);
        return Unit.INSTANCE;
    }
    
    public final void invoke(DialogInterface it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Exceptions raised inside this block are printed and swallowed rather than propagating
        // out of the dialog callback.
        try {
            Future<?> future = activity.task;
            // task is null when nothing is pending; cancel(true) also interrupts a task that is
            // already running.
            if (future != null) {
                future.cancel(true);
            }
            activity.yyyReady();
            ((RecyclerViewX) activity.findViewById(ViewIds.dmRv)).refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
