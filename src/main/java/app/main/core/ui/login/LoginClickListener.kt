package app.main.core.ui.login

import android.view.View
import com.jr.android.ui.login.BindInviteCodeActivity
import org.alnotia.utils.text.StringUtils

/** The confirm button of the bind-inviter screen: looks up the inviter of the code (or phone) typed in. */
class LoginClickListener(private val activity: BindInviteCodeActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val inviteCode = activity.getMobile().trim()
        if (StringUtils.isEmpty(inviteCode)) {
            activity.toast("请输入邀请码或邀请人手机号")
            return
        }
        activity.requestBoss(inviteCode)
    }
}
