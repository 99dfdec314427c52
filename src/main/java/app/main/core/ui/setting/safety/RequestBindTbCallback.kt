/*
 * After the server accepts the Taobao binding, copies the nickname stored in preferences into the
 * user info and saves it. It then redraws the screen and posts the UserFragment class name as an
 * event-bus message.
 */
package app.main.core.ui.setting.safety

import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import com.jr.android.App
import com.jr.android.ui.setting.safety.AccountSafetyActivity
import com.jr.android.ui.user.UserFragment
import org.alnotia.core.callback.DetailCallback

/** The Taobao authorisation was saved on the server: the account security screen shows the Taobao nickname. */
class RequestBindTbCallback(private val activity: AccountSafetyActivity) : DetailCallback<Any>() {

    override fun onStart() {
        activity.loadingDialog.show("授权中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun suc(value: Any) {
        // A missing tbNickname preference is stored as an empty string.
        App.instance.userInfo().data.tb_rid_name = AppUserPrefs.getValue("tbNickname", "")
        App.instance.saveUserInfo()
        activity.toast("淘宝授权成功")
        activity.onInitLayout()
        EventBusManager.send(UserFragment::class.java.simpleName)
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        activity.toast(msg.ifEmpty { "淘宝授权失败" })
    }
}
