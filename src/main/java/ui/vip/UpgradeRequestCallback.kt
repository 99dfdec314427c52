/*
 * Tracks an upgrade request for VIPFragment: a loading dialog shows from onStart until onEnd, and
 * the response code decides which toast appears.
 */
package ui.vip

import android.widget.TextView
import app.main.ViewIds
import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.model.ApiResponse
import com.jr.android.ui.vip.VIPFragment
import org.alnotia.core.base.BaseFragment

class UpgradeRequestCallback(val fragment: VIPFragment) : HttpCallback<ApiResponse>() {
    override fun onFailure(e: Throwable, needRetry: Boolean) {
    }

    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }

    override fun onStart() {
        fragment.loadingDialog.show("升级中")
    }

    override fun onResponse(it: ApiResponse?) {
        val hint: String
        // A null response counts as a failure.
        if (it?.code == BaseFragment.SUC) {
            hint = "升级成功"
            // On success, the invite button's tag is set to false and the page data is requested
            // again; onFailure shows no toast.
            fragment.requireView().findViewById<TextView>(ViewIds.inviteBtn).tag = false
            fragment.requestData()
        } else {
            hint = "升级失败"
        }
        fragment.toast(hint)
    }

}
