/*
 * Routes each click by view id to back, withdraw, Alipay binding or the balance history; any other
 * id does nothing.
 */
package app.main.module.ui.user.balance

import android.view.View
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.ui.setting.safety.BindAliPayActivity
import com.jr.android.ui.tiXian.TiXanActivityFirst
import com.jr.android.ui.tiXian.WithdrawActivity
import com.jr.android.ui.user.balance.BalanceActivity
import org.alnotia.utils.text.StringUtils

/** Clicks of the balance screen: back, withdraw, change or bind the Alipay account, the history. */
class BalanceClickListener(private val activity: BalanceActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view.id) {
            R.id.backIv -> activity.onBackPressed()
            // withdrawing needs a bound account first
            R.id.withdrawTv ->
                if (StringUtils.isEmpty(App.getInstance().userInfo().data?.alipay_account)) BindAliPayActivity.action(activity)
                else WithdrawActivity.action(activity, 0)
            // The change link and the not-bound prompt both open the binding screen.
            R.id.modifyTv, R.id.noTv -> BindAliPayActivity.action(activity)
            // The history screen receives the balance exactly as balanceTv shows it, for example
            // "12.50", under the key "value".
            R.id.balanceDetailTv -> activity.startActivity(TiXanActivityFirst::class.java)
                .addParams("value", activity.findViewById<android.widget.TextView>(R.id.balanceTv).text.toString())
                .navigation()
        }
    }
}
