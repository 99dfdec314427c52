package app.signin.increase

import android.view.View
import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity
import com.jr.android.utils.HttpRequestUtils

/**
 * The sign-in button: signs today in (the sign task of the page); success shows the message, and
 * either way the page reloads (SigninRetryHandler), so it shows what the server holds.
 */
class SigninRootOwner(@JvmField val activity: SigninRedpacketActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = activity.data
        if (data == null) {
            activity.start()
            return
        }
        if (data.is_sign == 1) {
            activity.toast("今天已签到，明天再来")
            return
        }
        activity.loadingDialog.show("签到中")
        HttpRequestUtils.taskComplete(activity, data.sign_task_id, { msg: String ->
            activity.loadingDialog.dismiss()
            activity.toast(if (msg.isEmpty()) "签到成功" else msg)
            activity.start()
        }, { msg: String ->
            activity.loadingDialog.dismiss()
            activity.toast(msg)
            SigninRetryHandler(this).invoke(msg)
        })
    }
}
