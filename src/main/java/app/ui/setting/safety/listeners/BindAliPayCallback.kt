/*
 * Handles the reply to the Alipay binding request sent from the verification screen. A reply with
 * code 1 copies the name and account into the cached user info and saves it, broadcasts
 * "bind_alipay_success", and closes both the form and the verification screens. Any other reply,
 * or a failed request, shows a failure toast.
 */
package app.ui.setting.safety.listeners

import com.jr.android.App
import com.jr.android.ui.setting.safety.BindAliPayActivity
import com.jr.android.ui.setting.safety.BindAliPayVerifyActivity
import org.alnotia.core.model.ApiResponse
import app.feedback.EventBusManager
import org.alnotia.http.callback.HttpCallback

/**
 * 绑定支付宝后的回调
 */
class BindAliPayCallback(private val activity: BindAliPayVerifyActivity): HttpCallback<ApiResponse>() {

    override fun onResponse(data: ApiResponse?) {
        if (data != null && data.code == 1) {
            // These params are the values typed on the form, which BindAliPayClickListener passed
            // when it started this screen.
            App.instance.userInfo().data.real_name = activity.getParams("name", "")
            App.instance.userInfo().data.alipay_account = activity.getParams("account", "")
            App.instance.saveUserInfo()

            activity.toast("绑定成功")
            EventBusManager.send("bind_alipay_success")

            //关闭填写绑定资料界面
            BindAliPayActivity.instance?.finish()
            //关闭身份验证界面
            activity.finish()
        } else {
            activity.toast("绑定失败")
        }
    }

    override fun onStart() {
        // The loading dialog opened here stays up until onEnd dismisses it.
        activity.loadingDialog.show("绑定中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun onFailure(e: Throwable, canceled: Boolean) {
        activity.toast("绑定失败")
    }
}
