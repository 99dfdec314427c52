package app.ui.setting.safety.listeners

import android.content.Intent

/** ShowTBActivity returned: the Taobao row shows the binding as it is now. */
class TbNavigationCallback(private val clickListener: AccountSafetyClickListener) : (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        clickListener.activity.onInitLayout()
    }
}
