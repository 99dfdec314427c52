/*
 * Runs after a payment method is picked. It posts a regional area payment request carrying the
 * selected region's id and the chosen type, and hands the response to a payment result callback
 * that keeps a reference back to this object.
 */
package ui.user.regional;

import com.jr.android.newModel.RegionalData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.alnotia.http.HttpRequest;

public final class AreaPayWayCallback extends Lambda implements Function1 {
    public final RegionalPayClickListener listener;

    public AreaPayWayCallback(RegionalPayClickListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object type) {
        invoke(((Number) type).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int type) {
        HttpRequest.RequestBuilder builder = new HttpRequest.RequestBuilder("areacolor/area_pay").binder(listener.activity);
        RegionalData data = listener.activity.regionalData;
        String id;
        if (data != null) {
            id = data.getId();
        } else {
            id = null;
        }
        // A region must already be chosen. A missing region or id throws here instead of sending
        // the request.
        if (id == null) {
            throw new NullPointerException();
        }
        // The type is sent as the integer the caller passed in.
        builder.addParams("area_id", id).addParams("type", type).enqueue(new PayResultCallback(this));
    }
}
