/*
 * Drives the tag update request from ModifyTagActivity. The loading dialog is shown at start and
 * dismissed at the end, a failed call toasts a fixed message, and a response is judged by its
 * code.
 */
package app.setting

import com.jr.android.BaseActivity
import com.jr.android.ui.setting.ModifyTagActivity
import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.model.ApiResponse

class ModifyTagCallback(private val activity: ModifyTagActivity) : HttpCallback<ApiResponse>() {

    override fun onStart() { activity.loadingDialog.show("修改中") }

    override fun onEnd() { activity.loadingDialog.dismiss() }

    override fun onFailure(throwable: Throwable, interrupted: Boolean) { activity.toast("修改失败") }

    override fun onResponse(response: ApiResponse?) {

        // Success needs a non-null response with code BaseActivity.SUC; any other response shows
        // the server's message.
        if (response != null && response.code == BaseActivity.SUC) {
            activity.onModifySuccess()
        } else {
            activity.toast(response?.msg)
        }
    }
}
