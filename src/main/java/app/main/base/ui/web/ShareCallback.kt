package app.main.base.ui.web

import com.jr.android.ui.web.WebSpecialActivity
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback

/** The free-goods page was shared (web_view/free_goods_share): the page is reloaded to show its new state. */
class ShareCallback(private val activity: WebSpecialActivity) : HttpCallback<ApiResponse>() {

    override fun onResponse(value: ApiResponse?) {
        if (value != null && value.code != 1) activity.toast(value.msg)
        activity.start(activity.baseUrl, true)
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        activity.toast("网络异常，请稍后重试")
    }
}
