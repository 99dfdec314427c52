package app.main.base.ui.web

import android.content.Intent
import com.jr.android.ui.web.WebSpecialActivity

/** A WeChat payment came back (WECHAT_PAY): the page is reloaded; FINISH closes it and is handed on to the other listeners. */
class WechatPayListener(private val activity: WebSpecialActivity) : (String, Intent) -> Boolean {
    override fun invoke(action: String, intent: Intent): Boolean {
        when (action) {
            WebSpecialActivity.WECHAT_PAY -> activity.start(activity.baseUrl, true)
            WebSpecialActivity.FINISH -> activity.finish()
        }
        return action == WebSpecialActivity.WECHAT_PAY
    }
}
