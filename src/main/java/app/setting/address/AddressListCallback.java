/*
 * Fills the address list from the server reply. When the reply is non-null and its code equals
 * BaseActivity's success code, setNewData replaces the adapter's whole list with the reply's data.
 * A null reply or any other code leaves the current rows in place.
 */
package app.setting.address;

import com.jr.android.BaseActivity;
import com.jr.android.newModel.AddressListModel;
import com.jr.android.ui.setting.address.AddressListActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.http.callback.HttpCallback;

public final class AddressListCallback extends HttpCallback<AddressListModel> {
    public final AddressListActivity activity;

    public AddressListCallback(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    @Override
    public void onResponse(AddressListModel addressListModel) {
        if (addressListModel != null && addressListModel.getCode() == BaseActivity.Companion.getSUC()) {
            this.activity.getAdapter().setNewData(addressListModel.getData());
        }
    }

    @Override
    public void onFailure(Throwable th, boolean z) {
        Intrinsics.checkParameterIsNotNull(th, "e");
    }
}
