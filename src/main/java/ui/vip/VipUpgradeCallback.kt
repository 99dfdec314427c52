/*
 * Drives the VIP upgrade request in the fragment. A loading dialog is shown from start to end of
 * the request, and the reply is toasted as success or failure. On success the fragment reloads its
 * data before the toast. Failures show nothing here.
 */
package ui.vip

import org.alnotia.http.callback.HttpCallback
import org.alnotia.core.model.ApiResponse
import com.jr.android.ui.vip.VIPFragment121
import org.alnotia.core.base.BaseFragment

/**
 * 会员升级
 */
class VipUpgradeCallback(
    val fragment: VIPFragment121
):HttpCallback<ApiResponse>() {

    override fun onFailure(throwable: Throwable,reLogin: Boolean) {
    }

    override fun onStart() {
        fragment.loadingDialog.show("升级中")
    }

    override fun onEnd() {
        fragment.loadingDialog.dismiss()
    }

    override fun onResponse(response: ApiResponse?) {
        fragment.toast( if (response?.code == BaseFragment.SUC){
            fragment.requestData()
            "升级成功"
        }else{
            "升级失败"
        })
    }

}
