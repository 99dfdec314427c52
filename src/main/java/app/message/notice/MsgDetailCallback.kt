/*
 * Fills the message detail screen when the detail request succeeds, putting time and title into
 * text views and passing the content to the web view fragment.
 */
package app.message.notice

import android.widget.TextView
import app.main.ViewIds
import org.alnotia.core.callback.DetailCallback
import com.jr.android.newModel.MsgDetail
import com.jr.android.ui.notice.MsgDetailActivity

/**
 * 获取消息详情
 */
class MsgDetailCallback(val activity: MsgDetailActivity) : DetailCallback<MsgDetail>() {

    /**
     * Failures change nothing on screen.
     */
    override fun failed(e: Throwable?, msg: String, showError: Boolean, isSilent: Boolean) {

    }

    override fun suc(item: MsgDetail) {
        activity.findViewById<TextView>(ViewIds.timeTv).text = item.created_at
        activity.findViewById<TextView>(ViewIds.titleTv).text = item.title
        activity.webViewFragment.start(item.content)
    }
}
