package app.setting

import com.jr.android.BaseActivity
import com.jr.android.ui.setting.ModifyNicknameActivity
import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.model.ApiResponse

class ModifyNicknameCallback(private val activity: ModifyNicknameActivity) : HttpCallback<ApiResponse>() {

    /**
     * The dialog shown here is dismissed in onEnd.
     */
    override fun onStart() { activity.loadingDialog.show("修改中") }

    override fun onEnd() { activity.loadingDialog.dismiss() }

    override fun onFailure(throwable: Throwable, interrupted: Boolean) { activity.toast("修改失败") }

    override fun onResponse(response: ApiResponse?) {

        // Only a non-null response whose code equals BaseActivity.SUC counts as success; any other
        // response shows the server's message.
        if (response != null && response.code == BaseActivity.SUC) {
            activity.onModifySuccess()
        } else {
            activity.toast(response?.msg)
        }
    }
}
