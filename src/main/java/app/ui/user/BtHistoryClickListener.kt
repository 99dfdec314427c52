/*
 * Opens the subsidy history screen from the QuYuDaiLi screen with the title 补贴明细; the clicked view
 * is never looked at.
 */
package app.ui.user

import android.view.View
import com.jr.android.ui.user.BTHistoryActivity
import com.jr.android.ui.user.QuYuDaiLiActivity

class BtHistoryClickListener(private val activity:QuYuDaiLiActivity):View.OnClickListener{
    override fun onClick(p0: View?) {
        //跳转到补贴明细
        activity.startActivity(BTHistoryActivity::class.java)
            .addParams("title", "补贴明细")
            .navigation()
    }

}
