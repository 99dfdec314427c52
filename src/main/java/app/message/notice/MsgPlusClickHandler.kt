/*
 * Routes clicks on the message activity's header: the back icon acts like the system back key, one
 * icon marks all messages read, and three text views each open a notice list screen.
 */
package app.message.notice

import android.view.View
import com.jr.android.ui.notice.MsgPlusActivity
import com.jr.android.ui.notice.PlatformNoticeActivity
import com.jr.android.ui.notice.RecommendActivity
import com.jr.android.ui.notice.SystemNoticeActivity
import com.jalvonia.www.R

/**
 * As a (View) -> Unit function it can stand in for a click lambda; views with other ids are
 * ignored.
 */
class MsgPlusClickHandler(val activity: MsgPlusActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view.id) {
            R.id.backIv -> {
                activity.onBackPressed()
            }
            R.id.readMsgIv -> {
                //标记全部消息为已读
                activity.markAllRead()
            }
            R.id.systemMsgTv -> {
                activity.startActivity(SystemNoticeActivity::class.java).navigation()
            }
            R.id.recommendTv -> {
                activity.startActivity(RecommendActivity::class.java).navigation()
            }
            R.id.platformNoticeTv -> {
                activity.startActivity(PlatformNoticeActivity::class.java).navigation()
            }
        }
    }
}
