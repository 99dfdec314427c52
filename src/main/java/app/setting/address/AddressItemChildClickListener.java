/*
 * Dispatches clicks on child views inside an address list row, using the view id. The delete
 * button passes the row position to the activity's deleteAddress. The edit icon opens
 * AddressAddUpdateActivity with the row's item as the "data" parameter, and an
 * AddressUpdateResultHandler reacts to that screen's result. Clicks on other child views do
 * nothing.
 */
package app.setting.address;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.ui.setting.address.AddressAddUpdateActivity;
import com.jr.android.ui.setting.address.AddressListActivity;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import lib.base.router.navigation.NavigationBuilder;

public final class AddressItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final AddressListActivity activity;

    public AddressItemChildClickListener(AddressListActivity addressListActivity) {
        this.activity = addressListActivity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        int id = view.getId();
        if (id != R.id.deleteTv) {
            if (id == R.id.updateIv) {
                NavigationBuilder navigationBuilder = new NavigationBuilder(this.activity, AddressAddUpdateActivity.class);
                // The item must be non-null and Serializable. A null item throws a
                // NullPointerException, and an item of any other type fails the cast with a
                // ClassCastException.
                Object item = this.activity.getAdapter().getItem(i);
                if (item != null) {
                    Intrinsics.checkExpressionValueIsNotNull(item, "this.adapter.getItem(position)!!");
                    // The result handler holds this listener so it can call start() on the same
                    // list activity later.
                    navigationBuilder.addParams("data", (Serializable) item).navigation(new AddressUpdateResultHandler(this));
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            return;
        }
        this.activity.deleteAddress(i);
    }
}
