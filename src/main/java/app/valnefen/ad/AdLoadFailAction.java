/*
 * Zero-argument callback run when an ad cannot be obtained: it toasts a failure message on the
 * activity held by the ObtainClickHandler, then refreshes the friend list so it loads again.
 */
package app.valnefen.ad;

import app.main.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.alnotia.core.widgets.RecyclerViewX;

public final class AdLoadFailAction extends Lambda implements Function0 {

    public final ObtainClickHandler callbacks;

    public AdLoadFailAction(ObtainClickHandler callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke() {
        this.callbacks.activity.toast("获取广告失败");
        ((RecyclerViewX) this.callbacks.activity.findViewById(ViewIds.friendRv)).refresh();
        return Unit.INSTANCE;
    }
}
