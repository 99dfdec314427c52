/*
 * Handles the same save reply for AddressSaveClickListener, just as EditResultCallback does. A
 * non-null reply with the success code shows a success toast, sets RESULT_OK (-1) and finishes the
 * screen. A null reply, another code or a request failure shows the retry toast, and the user
 * stays on the form.
 */
package app.setting.address;

import com.jr.android.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.core.model.ApiResponse;
import org.alnotia.http.callback.HttpCallback;

public final class ModifyResponseCallback extends HttpCallback<ApiResponse> {
    public final AddressSaveClickListener host;

    public ModifyResponseCallback(AddressSaveClickListener addressSaveClickListener) {
        this.host = addressSaveClickListener;
    }

    @Override
    public void onResponse(ApiResponse apiResponse) {
        if (apiResponse == null || apiResponse.code != BaseActivity.Companion.getSUC()) {
            this.host.activity.toast("修改失败，请重试！");
            return;
        }
        this.host.activity.toast("修改成功");
        this.host.activity.setResult(-1);
        this.host.activity.finish();
    }

    @Override
    public void onFailure(Throwable th, boolean z) {
        Intrinsics.checkParameterIsNotNull(th, "e");
        this.host.activity.toast("修改失败，请重试！");
    }
}
