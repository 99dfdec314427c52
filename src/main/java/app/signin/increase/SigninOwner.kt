package app.signin.increase

import com.jr.android.App
import com.jr.android.newModel.SigninRedpacketData
import com.jr.android.ui.login.BindInviteCodeActivity
import com.jr.android.ui.share.ShareActivity
import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity
import com.jr.android.ui.valnefen.yyyPlus.EarnActivity
import org.alnotia.utils.text.StringUtils
import org.alnotia.widget.panel.ActivityPanel

/**
 * Does one task of the sign-in page: a video is watched here, the others open their screen. The
 * share task needs a bound inviter first (InviteCodeBindHandler); binding the inviter is itself a
 * task, paid when that screen comes back with RESULT_OK (SigninTaskResultHandler).
 */
class SigninOwner(@JvmField val activity: SigninRedpacketActivity, @JvmField val task: SigninRedpacketData.Task) {

    fun run() {
        activity.signinTask = task.id ?: ""
        val user = App.instance.userInfo().data
        when (task.type) {
            "video" -> activity.loadRewardVideo()
            "shake" -> EarnActivity.action(activity)
            "invite" -> BindInviteCodeActivity.updateInviteCode(activity, 3).navigation(SigninTaskResultHandler(this))
            "share" -> {
                if (user == null || StringUtils.isEmpty(user.invite_code)) {
                    ActivityPanel(activity).default_("执行该操作需要绑定邀请人")
                        .setBtnRight("去填写")
                        .setBtnLeft("稍后填写")
                        .show(InviteCodeBindHandler(user, this))
                } else {
                    ShareActivity.action(activity, user.invite_code, "signin_redpacket")
                }
            }
            else -> SigninRootOwner(activity).onClick(null)
        }
    }
}
