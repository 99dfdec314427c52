/*
 * Menu handler on the withdraw screen that opens the income history with the title 收益记录 and id 1.
 * It returns true for any item, including null, which marks the event as consumed.
 */
package app.ui.withdraw

import android.view.MenuItem
import com.jr.android.ui.shouYi.history.ShouYiHistoryActivity
import com.jr.android.ui.tiXian.WithdrawActivity

class WithdrawHistoryClickListener(private val activity: WithdrawActivity): (MenuItem?)->Boolean{
    override fun invoke(item: MenuItem?): Boolean {
        //跳转到收益记录
        activity.startActivity(ShouYiHistoryActivity::class.java)
            .addParams("title","收益记录")
            .addParams("id",1)
            .navigation()
        return true
    }
}
