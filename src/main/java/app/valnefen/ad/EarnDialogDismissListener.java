/*
 * One-argument dialog callback that calls yyyReady on the stored EarnActivity; the Object overload
 * casts to DialogInterface, delegates and returns Unit.
 */
package app.valnefen.ad;

import android.content.DialogInterface;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EarnDialogDismissListener extends Lambda implements Function1 {
    
    public final EarnActivity activity;
    
    public EarnDialogDismissListener(EarnActivity activity) {
        super(1);
        this.activity = activity;
    }
    
    @Override
    public Object invoke(Object obj) {
        invoke((DialogInterface) obj);
        return Unit.INSTANCE;
    }
    
    public final void invoke(DialogInterface it) {
        // A null dialog argument throws here, before the activity is touched.
        Intrinsics.checkParameterIsNotNull(it, "it");
        activity.yyyReady();
    }
    
}
