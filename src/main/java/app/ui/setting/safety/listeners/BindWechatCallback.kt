/*
 * Handles the reply to saving a WeChat ID typed on BindWechatActivity. Only a code equal to
 * BaseActivity.SUC dismisses the input dialog, stores weixinNo in the cached user info, saves it
 * and calls onBindSucceeded. Any other reply shows a retry toast.
 */
package app.ui.setting.safety.listeners

import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.ui.setting.safety.BindWechatActivity
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback
import org.alnotia.dialog.SearchDialog

/**
 * 绑定微信号后的回调
 */
class BindWechatCallback(private val activity: BindWechatActivity, private val weixinNo: String): HttpCallback<ApiResponse>() {
    
    override fun onResponse(data: ApiResponse?) {
        if (data != null && data.code == BaseActivity.SUC) {
            SearchDialog.dismiss()

            App.instance.userInfo().data.weixin_no = weixinNo
            App.instance.saveUserInfo()
            activity.toast("绑定成功")

            activity.onBindSucceeded()
        } else {
            activity.toast("绑定失败，请重试")
        }
    }

    override fun onStart() {
        activity.loadingDialog.show("绑定中")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }

    /**
     * onFailure is empty, so a failed request only closes the loading dialog and shows no message.
     */
    override fun onFailure(e: Throwable, canceled: Boolean) {
    }
}
