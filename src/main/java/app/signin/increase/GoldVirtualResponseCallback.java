/*
 * Handles the gold virtual info response. On code 1 it cancels any running ticker and schedules a
 * new GoldVirtualTicker, stored in activity.virtualTask. Null responses and failures are ignored.
 */
package app.signin.increase;

import com.jr.android.newModel.GoldVirtualModel;
import com.jr.android.ui.signinRedpacket.ValueAddCenterActivity;

import org.alnotia.http.callback.HttpCallback;
import org.alnotia.async.DelayExecutor;

import kotlin.jvm.internal.Intrinsics;

public final class GoldVirtualResponseCallback extends HttpCallback<GoldVirtualModel> {
    
    public final ValueAddCenterActivity activity;
    
    public GoldVirtualResponseCallback(ValueAddCenterActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(GoldVirtualModel r) {
        if (r == null) return;
        if (r.getCode() == 1) {
            if (activity.virtualTask != null) {
                // Cancelling first keeps an earlier sequence from running alongside the new one.
                activity.virtualTask.cancel(true);
            }
            // The span passed is entries × 4000, so three entries give 12000; the ticker's period
            // must match the 4000 step for its index math to line up.
            activity.virtualTask = DelayExecutor.INSTANCE.time(new GoldVirtualTicker(this, r, 4000L), 4000L, r.getData().size() * 4000L, true);
        }
    }

    @Override
    public void onFailure(Throwable e, boolean b) {
        Intrinsics.checkParameterIsNotNull(e, "e");
        
    }


}
