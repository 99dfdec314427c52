/*
 * Handles the result of the edit screen that AddressItemChildClickListener opens from a list row.
 * Only RESULT_OK (-1) calls start() on the list activity, which it reaches through the host
 * listener. Any other result code, such as a cancel, leaves the list as it is.
 */
package app.setting.address;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddressUpdateResultHandler extends Lambda implements Function2 {
    public final AddressItemChildClickListener host;

    public AddressUpdateResultHandler(AddressItemChildClickListener addressItemChildClickListener) {
        super(2);
        this.host = addressItemChildClickListener;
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
