package app.main.module.ui.user.balance

import android.content.Intent
import com.jr.android.ui.user.balance.BalanceActivity

/** An account bound or a withdrawal made: show it again; "balance_finish" closes the screen. */
class BalanceEventListener(private val activity: BalanceActivity) : (String, Intent) -> Boolean {

    override fun invoke(action: String, intent: Intent): Boolean {
        when (action) {
            "bind_alipay_success" -> activity.bindStatusChange()
            "withdraw_cash" -> activity.loadData()
            "balance_finish" -> activity.finish()
        }
        return false
    }
}
