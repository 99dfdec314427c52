package app.goods.list

import android.app.Activity
import app.feedback.QuickToast
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback

/** A sign-in from a goods list: the answer's message ("text:amount") is shown in the success dialog over [host]. */
class SignInCallback(val host: Activity) : HttpCallback<ApiResponse>() {

    override fun onResponse(value: ApiResponse?) {
        when {
            value == null -> QuickToast.show("签到失败")
            value.code == 1 && !value.msg.isNullOrEmpty() -> if (!host.isFinishing) SuccessMessageHandler(this)(value.msg)
            else -> QuickToast.show(if (value.msg.isNullOrEmpty()) "签到失败" else value.msg)
        }
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        QuickToast.show("网络异常，请稍后重试")
    }
}
