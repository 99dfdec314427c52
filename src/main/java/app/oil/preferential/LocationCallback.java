/*
 * Handles one AMap location result for the oil preferential screen. On success it stores the
 * location in the activity, logs the coordinates and refreshes the station list. On any failure it
 * shows a retry toast and closes the activity.
 */
package app.oil.preferential;

import com.amap.api.location.AMapLocation;
import com.jr.android.ui.oilPreferential.OilPreferentialActivity;
import com.jr.android.utils.AmapLocationUtils;

import app.main.ViewIds;
import com.orhanobut.logger.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.alnotia.core.widgets.RecyclerViewXX;

public final class LocationCallback extends Lambda implements Function1 {
    public final OilPreferentialActivity $activity;

    public LocationCallback(OilPreferentialActivity oilPreferentialActivity) {
        super(1);
        this.$activity = oilPreferentialActivity;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((AMapLocation) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(AMapLocation it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // AMap reports success as error code 0; any other code means the fix failed.
        if (it.getErrorCode() == 0) {
            this.$activity.setLocation(it);
            StringBuilder append = new StringBuilder().append("latitude:").append(it.getLatitude()).append(" longitude:");
            Logger.e(append.append(it.getLongitude()).toString());
            // The location is read back from the activity, and the list is refreshed only if it
            // was actually stored.
            if (this.$activity.getLocation() != null) {
                ((RecyclerViewXX) this.$activity.findViewById(ViewIds.rvXX)).refresh();
            } else {
                this.$activity.toast("定位失败，请重试");
                this.$activity.finish();
            }
        } else {
            this.$activity.toast("定位失败，请重试");
            this.$activity.finish();
        }
        // This runs on both paths, so location updates stop after the first result and the client
        // is released. Getting another fix needs a new request.
        AmapLocationUtils.INSTANCE.stop();
        AmapLocationUtils.INSTANCE.destory();
    }
}
