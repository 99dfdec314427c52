/*
 * Writes the balance and the pending amount into their text views and hands the settlement details
 * to the adapter. Results and errors are ignored once the screen is finishing.
 */
package app.main.module.ui.user.balance

import android.widget.TextView
import com.jalvonia.www.R
import com.jr.android.newModel.SettlementAmount
import com.jr.android.ui.user.balance.BalanceActivity
import org.alnotia.core.callback.DetailCallback

/** Shows the balance, the amount waiting for settlement and the settlements paid in. */
class BalanceSettlementCallback(private val activity: BalanceActivity) : DetailCallback<SettlementAmount>() {

    override fun suc(value: SettlementAmount) {
        if (activity.isFinishing) return
        activity.findViewById<TextView>(R.id.balanceTv).text = value.amount ?: "0.00"
        // Missing amounts show as "0.00"; for example, a null wait_amount reads "待结算 ¥0.00".
        activity.findViewById<TextView>(R.id.waitTv).text = "待结算 ¥${value.wait_amount ?: "0.00"}"
        activity.adapter.setNewData(value.detail)
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) {
        if (!activity.isFinishing) activity.toast(msg)
    }
}
