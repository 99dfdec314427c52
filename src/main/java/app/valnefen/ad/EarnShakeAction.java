/*
 * Zero-argument callback that writes an error-level log entry and then calls yyyIng on the
 * EarnActivity; invoke() routes to onShake and returns Unit.
 */
package app.valnefen.ad;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import com.orhanobut.logger.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EarnShakeAction extends Lambda implements Function0 {
    
    public final EarnActivity activity;
    
    public EarnShakeAction(EarnActivity activity) {
        // super(0) gives the Lambda base an arity of zero, matching Function0.
        super(0);
        this.activity = activity;
    }
    
    public final void onShake() {
        Logger.e("已摇");
        activity.yyyIng();
    }
    
    @Override
    public Object invoke() {
        onShake();
        return Unit.INSTANCE;
    }

}
