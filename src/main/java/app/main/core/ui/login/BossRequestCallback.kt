/*
 * BossModel holds the inviter that was looked up. The callback shows a loading dialog during the
 * lookup, then asks the user to confirm that inviter in a two-button panel. Only the right button
 * submits the original invite code.
 */
package app.main.core.ui.login

import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.core.callback.DetailCallback
import org.alnotia.utils.text.StringUtils
import org.alnotia.widget.panel.ActivityPanel

/** The inviter that login/comforim finds for an invite code or phone. */
class BossModel {
    var id: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var phone: String? = null
    var invite_code: String? = null
}

/** The inviter was found: the user confirms them, then the code is submitted; else the server's message. */
class BossRequestCallback(private val activity: BindInviteCodeActivity, private val inviteCode: String) : DetailCallback<BossModel>() {

    override fun onStart() {
        activity.loadingDialog.show("查询中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun suc(value: BossModel) {
        // No panel is shown once the screen is closing.
        if (activity.isFinishing) return
        // An empty nickname falls back to the typed code, and a phone, if present, is added in
        // full-width brackets; for example, name A and phone 123 give "A（123）".
        val name = if (StringUtils.isEmpty(value.nickname)) inviteCode else value.nickname!!
        val phone = if (StringUtils.isEmpty(value.phone)) "" else "（${value.phone}）"
        ActivityPanel(activity).default_("邀请人：$name$phone\n确认绑定该邀请人吗？")
                .setBtnLeft("取消")
                .setBtnRight("确认")
                .show { _, isRight ->
                    if (isRight) activity.submit(inviteCode)
                }
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        activity.toast(if (StringUtils.isEmpty(msg)) "未找到邀请人" else msg)
    }
}
