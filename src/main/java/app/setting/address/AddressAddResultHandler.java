/*
 * Handles the result of the add-address screen opened by AddressListClickListener. Only RESULT_OK
 * (-1) calls start() on the list activity, which it reaches through the host listener. Any other
 * code, such as a cancel, leaves the list unchanged.
 */
package app.setting.address;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddressAddResultHandler extends Lambda implements Function2 {
    public final AddressListClickListener host;

    public AddressAddResultHandler(AddressListClickListener addressListClickListener) {
        super(2);
        this.host = addressListClickListener;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke(((Number) obj).intValue(), (Intent) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(int i, Intent intent) {
        if (i == -1) {
            this.host.activity.start();
        }
    }
}
