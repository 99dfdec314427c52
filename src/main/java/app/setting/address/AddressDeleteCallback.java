/*
 * Handles the server reply to deleting one address from the list. The row position is fixed when
 * the callback is created. On a non-null reply whose code equals BaseActivity's success code, it
 * tells the adapter that the row at that position was removed and shows a success toast. Other
 * replies change nothing on screen.
 */
package app.setting.address;

import com.jr.android.BaseActivity;
import com.jr.android.ui.setting.address.AddressListActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.model.ApiResponse;
import org.alnotia.http.callback.HttpCallback;

public final class AddressDeleteCallback extends HttpCallback<ApiResponse> {
    public final AddressListActivity activity;
    public final int position;

    public AddressDeleteCallback(AddressListActivity addressListActivity, int i) {
        this.activity = addressListActivity;
        this.position = i;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        if (apiResponse != null && apiResponse.code == BaseActivity.Companion.getSUC()) {
            this.activity.getAdapter().notifyItemRemoved(this.position);
            this.activity.toast("删除成功");
        }
    }

    @Override
    public void onFailure(Throwable th, boolean z) {
        Intrinsics.checkParameterIsNotNull(th, "e");
    }
}
