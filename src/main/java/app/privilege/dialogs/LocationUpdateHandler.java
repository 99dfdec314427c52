/*
 * Receives location updates for PriviegeCenterFragment. A non-null fix hides the locationContainer
 * view and passes longitude then latitude, as strings, to HttpRequestUtils.ranSe. A null location
 * leaves the container visible and sends nothing.
 */
package app.privilege.dialogs;

import android.location.Location;
import android.view.View;

import com.jr.android.ui.privilege.PriviegeCenterFragment;
import com.jr.android.utils.HttpRequestUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.main.ViewIds;

/**
 * 位置更新
 */
public final class LocationUpdateHandler extends Lambda implements Function1 {
    public final PriviegeCenterFragment fragment;

    public LocationUpdateHandler(PriviegeCenterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override public Object invoke(Object it) {
        invoke((Location) it);
        return Unit.INSTANCE;
    }

    public final void invoke(final Location loc) {
        if (loc != null) {
            fragment.getView().findViewById(ViewIds.locationContainer).setVisibility(View.GONE);
            // Longitude comes first: a fix at latitude 30.5, longitude 114.3 sends "114.3",
            // "30.5".
            HttpRequestUtils.INSTANCE.ranSe(String.valueOf(loc.getLongitude()), String.valueOf(loc.getLatitude()));

        }
    }
}
