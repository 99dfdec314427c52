/*
 * Drives one HTTP request for the message activity: a loading dialog covers onStart to onEnd, a
 * success code refreshes the message list, and anything else shows a retry toast.
 */
package app.message.notice

import app.main.ViewIds
import org.alnotia.core.model.ApiResponse
import com.jr.android.BaseActivity
import com.jr.android.ui.notice.MsgPlusActivity
import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.widgets.RecyclerViewX

class MsgPlusCallback(val activity: MsgPlusActivity) : HttpCallback<ApiResponse?>() {

    override fun onFailure(e: Throwable, showError: Boolean) {
    }

    override fun onStart() {
        activity.loadingDialog.show()
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    override fun onResponse(response: ApiResponse?) {
        // A null response takes the retry branch too.
        if (response != null && response.code == BaseActivity.SUC) {
            activity.findViewById<RecyclerViewX>(ViewIds.msgRv).refresh()
        } else {
            activity.toast("请重试")
        }
    }
}
