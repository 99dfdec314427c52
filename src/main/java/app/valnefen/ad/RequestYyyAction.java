/*
 * Zero-argument callback that asks EarnActivity's presenter to run requestYYY again with the
 * argument "1". Other code can trigger this reload without reaching into the activity.
 */
package app.valnefen.ad;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequestYyyAction extends Lambda<Unit> implements Function0<Unit> {
    public final EarnActivity activity;

    public RequestYyyAction(EarnActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.getPresenter().requestYYY("1");
        return Unit.INSTANCE;
    }
}
