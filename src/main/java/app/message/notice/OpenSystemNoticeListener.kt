/*
 * Click listener for the message activity that opens the system notice list screen, whichever view
 * was clicked.
 */
package app.message.notice

import android.view.View
import com.jr.android.ui.notice.MsgActivity
import com.jr.android.ui.notice.SystemNoticeActivity

class OpenSystemNoticeListener(val activity: MsgActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(SystemNoticeActivity::class.java).navigation()
    }
}
