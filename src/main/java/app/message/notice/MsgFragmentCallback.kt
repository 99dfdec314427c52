/*
 * Drives one HTTP request for the message fragment: a loading dialog covers onStart to onEnd, a
 * success code refreshes the message list, and anything else shows a retry toast.
 */
package app.message.notice

import com.jr.android.ui.notice.MsgFragment
import app.main.ViewIds
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.base.BaseFragment
import org.alnotia.core.widgets.RecyclerViewX

class MsgFragmentCallback(val fragment: MsgFragment) : HttpCallback<ApiResponse?>() {
    override fun onFailure(e: Throwable, showError: Boolean) {

    }

    override fun onStart() {
        fragment.loadingDialog.show()
    }

    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }

    override fun onResponse(response: ApiResponse?) {
        if (response != null && response.code == BaseFragment.SUC) {
            // The fragment's view must still exist here, or !! throws.
            fragment.view!!.findViewById<RecyclerViewX>(ViewIds.msgRv).refresh()
        } else {
            fragment.toast("请重试")
        }
    }
}
