/*
 * Handles the reply to a WeChat account change started from the account security screen. On code
 * SUC it tells the user, stores the new nickname in the cached user info, posts an event and opens
 * the WeChat display screen. Other codes show the server's msg, and a null reply shows "更新失败".
 * onFailure is empty, so a failed request shows nothing.
 */
package app.ui.setting.safety.listeners

import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.ui.setting.ShowWechatActivity
import com.jr.android.ui.setting.safety.AccountSafetyActivity
import com.jr.android.ui.user.UserFragment
import org.alnotia.core.model.ApiResponse
import app.feedback.EventBusManager
import org.alnotia.http.callback.HttpCallback

/**
 * 更改微信号后的回调
 */
class WechatNumberUpdateCallback(private val activity: AccountSafetyActivity,
                                 private val nickname: String): HttpCallback<ApiResponse>() {

    override fun onResponse(data: ApiResponse?) {
        if (data != null) {
            if (data.code == BaseActivity.SUC) {
                activity.toast("您可用新的微信号登陆了")
                App.instance.userInfo().data.wx_nickname = nickname
                // The event string is UserFragment's simple class name, so receivers must match on
                // exactly that name.
                EventBusManager.send(UserFragment::class.java.simpleName)
                activity.startActivity(ShowWechatActivity::class.java)
                    .addParams("title", "")
                    .navigation()
            } else {
                activity.toast(data.msg)
            }
        } else {
            activity.toast("更新失败")
        }
    }

    override fun onFailure(e: Throwable, canceled: Boolean) {
    }
}
