package app.ui.setting.safety.listeners

import android.app.Activity
import android.content.Intent

/** BindWechatActivity returned: a saved WeChat number is shown on the account security screen. */
class WechatNumberNavigationCallback(private val clickListener: AccountSafetyClickListener) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) clickListener.activity.onInitLayout()
    }
}
