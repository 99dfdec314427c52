/*
 * Handles a location result for the main activity: a fix is passed on through
 * HttpRequestUtils.ranSe, and a missing fix shows the new-person dialog instead.
 */
package app.screen;

import android.location.Location;

import com.jr.android.ui.MainActivity;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LocationHandler extends Lambda implements Function1 {
    public final MainActivity activity;

    public LocationHandler(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object location) {
        invoke((Location) location);
        return Unit.INSTANCE;
    }

    public final void invoke(Location location) {
        if (location != null) {
            // Longitude is passed before latitude, both as decimal strings produced by
            // String.valueOf.
            HttpRequestUtils.INSTANCE.ranSe(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
        } else {
            this.activity.showNewPersonDialog();
        }
    }
}
