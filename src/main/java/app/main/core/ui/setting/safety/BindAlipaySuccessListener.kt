package app.main.core.ui.setting.safety

import android.content.Intent
import com.jr.android.App
import com.jr.android.ui.setting.safety.AccountSafetyActivity
import com.jr.android.utils.BCUtils

/**
 * Events for the account security screen: a finished Taobao authorisation (BC:authSuc, with the
 * relation id in "taoBaoRid") is sent to the server; a bound Alipay account (bind_alipay_success) is shown.
 */
class BindAlipaySuccessListener(private val activity: AccountSafetyActivity) : (String, Intent) -> Boolean {

    override fun invoke(action: String, intent: Intent): Boolean {
        when (action) {
            BCUtils.AUTH_SUC -> {
                val rid = intent.getStringExtra("taoBaoRid")
                if (!rid.isNullOrEmpty()) App.instance.userInfo().data.tb_rid = rid
                activity.requestBindTb()
            }
            "bind_alipay_success" -> activity.onInitLayout()
        }
        return false
    }
}
