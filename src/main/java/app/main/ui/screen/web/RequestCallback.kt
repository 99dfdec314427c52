package app.main.ui.screen.web

import app.feedback.EventBusManager
import com.jr.android.ui.web.WebHDActivity
import org.alnotia.core.model.ApiResponse
import org.alnotia.http.callback.HttpCallback

/**
 * The points for opening an interactive ad page (/ad/hudong_times): the server's message is shown, and points given
 * send "AddPriceHD" (the ad money page loads again).
 * When the request does not get through, the next ad page may ask again.
 */
class RequestCallback(private val activity: WebHDActivity) : HttpCallback<ApiResponse>() {

    override fun onResponse(value: ApiResponse?) {
        if (value == null) return
        if (value.code == 1) {
            activity.toast(if (value.msg.isNullOrEmpty()) "积分已到账" else value.msg)
            EventBusManager.send("AddPriceHD")
        } else {
            activity.toast(value.msg)
        }
    }

    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        if (isNetworkError) activity.isAdd = true
    }
}
