/*
 * Drives the UI of the bind request: a loading dialog for its whole duration, then a toast and the
 * activity's next step on success, or a message on failure.
 */
package app.main.core.ui.login

import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.core.callback.DetailCallback
import org.alnotia.utils.text.StringUtils

/** The inviter is bound: the screen goes on (next); else the server's message. */
class BindInviteCallback(private val activity: BindInviteCodeActivity) : DetailCallback<Any>() {

    override fun onStart() {
        activity.loadingDialog.show("绑定中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun suc(value: Any) {
        activity.toast("绑定成功")
        activity.next()
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        // An empty server message falls back to a fixed failure text.
        activity.toast(if (StringUtils.isEmpty(msg)) "绑定失败" else msg)
    }
}
