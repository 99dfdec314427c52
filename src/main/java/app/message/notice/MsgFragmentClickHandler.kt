/*
 * Routes clicks on the message fragment's header to actions: one icon marks all messages read, and
 * three text views each open a notice list screen.
 */
package app.message.notice

import android.view.View
import com.jr.android.ui.notice.MsgFragment
import com.jr.android.ui.notice.PlatformNoticeActivity
import com.jr.android.ui.notice.RecommendActivity
import com.jr.android.ui.notice.SystemNoticeActivity
import com.jalvonia.www.R

/**
 * Implementing the (View) -> Unit function type lets an instance be passed wherever a click lambda
 * is expected; views with other ids are ignored.
 */
class MsgFragmentClickHandler(val fragment: MsgFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        when (view.id) {
            R.id.readMsgIv -> {
                //标记全部消息为已读
                fragment.markAllRead()
            }
            R.id.systemMsgTv -> {
                fragment.startActivity(SystemNoticeActivity::class.java).navigation()
            }
            R.id.recommendTv -> {
                fragment.startActivity(RecommendActivity::class.java).navigation()
            }
            R.id.platformNoticeTv -> {
                fragment.startActivity(PlatformNoticeActivity::class.java).navigation()
            }
        }
    }
}
