/*
 * Wires the WeChat unbind confirmation. Both buttons close the dialog, and only confirm sends the
 * unbind request. A loading dialog shows while the request runs. On a success code, the stored
 * WeChat account and nickname are cleared, saveUserInfo runs, and the account security layout is
 * rebuilt. A failure or any other code only shows a message.
 */
package app.ui.setting.safety.listeners

import android.app.Dialog
import android.view.View
import app.api.endpoints.ApiUrls
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.HttpRequest
import org.alnotia.http.callback.HttpCallback
import org.alnotia.viewHolder.ViewHolder

/** Binds dialog_wechat_unbind: cancel closes it; confirm unbinds the WeChat account (self_center/untying_weixin). */
class WechatUnbindDialogCallback(private val clickListener: AccountSafetyClickListener) : (Dialog, ViewHolder) -> Unit {

    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        // One listener serves both buttons; the dialog closes first, so the loading dialog is the
        // only one on screen during the request.
        holder.setOnClick({ view: View, _: ViewHolder ->
            dialog.dismiss()
            if (view.id == R.id.confirmTv) unbind()
        }, R.id.cancelTv, R.id.confirmTv)
    }

    private fun unbind() {
        val activity = clickListener.activity
        HttpRequest.RequestBuilder(ApiUrls.unBindWechat)
            .binder(activity)
            .enqueue(object : HttpCallback<ApiResponse>() {
                override fun onStart() {
                    activity.loadingDialog.show("解绑中")
                }

                override fun onEnd() {
                    activity.loadingDialog.dismiss()
                }

                override fun onFailure(e: Throwable, isNetworkError: Boolean) {
                    activity.toast("解绑失败，请重试")
                }

                override fun onResponse(value: ApiResponse?) {
                    // Only a non-null response whose code equals BaseActivity.SUC counts as
                    // unbound.
                    if (value != null && value.code == BaseActivity.SUC) {
                        // The local fields are cleared before onInitLayout, so the rebuilt row
                        // reads the unbound state.
                        App.instance.userInfo().data.wx_account = ""
                        App.instance.userInfo().data.wx_nickname = ""
                        App.instance.saveUserInfo()
                        activity.toast("已解除微信绑定")
                        activity.onInitLayout()
                    } else {
                        // Shows the server's message; a null response shows the generic text.
                        activity.toast(value?.msg ?: "解绑失败")
                    }
                }
            })
    }
}
