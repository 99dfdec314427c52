/*
 * Turns the reply to a mobile-number change into a single toast. A null reply gives "修改失败". A SUC
 * code shows "修改成功", and any other code shows the server's msg. onStart and onEnd wrap the request
 * with the loading dialog.
 */
package app.ui.setting.safety.listeners

import com.jr.android.BaseActivity
import com.jr.android.ui.setting.safety.ModifyMobileActivity
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback

/**
 * 修改手机号后的回调
 */
class ModifyMobileCallback(private val activity: ModifyMobileActivity): HttpCallback<ApiResponse>() {

    override fun onResponse(data: ApiResponse?) {
        activity.toast(when(data) {
            null -> "修改失败"
            else -> if (data.code == BaseActivity.SUC) {
                // onModifySucceeded runs before the toast appears, because the when expression is
                // evaluated first.
                activity.onModifySucceeded()
                "修改成功"
            } else {
                data.msg
            }
        })
    }

    override fun onStart() {
        activity.loadingDialog.show("修改中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun onFailure(e: Throwable, canceled: Boolean) {
    }
}
