package app.setting

import app.ui.setting.safety.listeners.AccountSafetyClickListener
import com.cat.travel.share.LoginService

/** Asks WeChat to authorise the app; WechatLoginCallback binds the WeChat account that comes back. */
class WechatAuthHandler(val parent: AccountSafetyClickListener) : () -> Unit {

    override fun invoke() {
        LoginService.thirdParty("Wechat", WechatLoginCallback(this))
    }
}
