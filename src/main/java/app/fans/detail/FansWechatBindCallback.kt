/*
 * Handles the request that binds a WeChat number for the current user, with a loading dialog shown
 * at start and dismissed at end. A success code stores weixinNo in the cached user info and saves
 * it before closing the activity's dialog. A null response or any other code calls onBindFailed
 * and shows a failure toast.
 */
package app.fans.detail

import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.ui.fans.FansActivity
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback

class FansWechatBindCallback(private val activity: FansActivity, private val weixinNo: String) : HttpCallback<ApiResponse>(){
    override fun onStart() {
        activity.loadingDialog.show("绑定中")
    }

    override fun onResponse(response: ApiResponse?) {
        if (response != null && response.code == BaseActivity.SUC) {
            App.instance.userInfo().data.weixin_no = weixinNo
            App.instance.saveUserInfo()
            activity.toast("绑定成功")
            activity.dialog.dismiss()
        }else{
            activity.onBindFailed()
            activity.toast("绑定失败，请重试")
        }
    }

    /**
     * A transport failure is reported like a failed bind.
     */
    override fun onFailure(e: Throwable, canceled: Boolean) {
        activity.onBindFailed()
        activity.toast("绑定失败，请重试")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

}
