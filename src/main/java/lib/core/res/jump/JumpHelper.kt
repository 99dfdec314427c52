package lib.core.res.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.res.core.route.RouteInfo
import lib.common.res.route.RouteRequest
import org.alnotia.core.service.AwakeCallback

/** Hands the non-http urls met in a WebView to the app that serves them. */
object JumpHelper {

    /**
     * @return false for http(s) urls (the WebView loads them itself); true when the url was handed to
     * another app (taobao scheme urls go through the "AwakeTbApp" route).
     */
    @JvmStatic
    fun compatJumpOther(context: Context, url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        if (url.startsWith("taobao")) {
            val info = RouteInfo().apply {
                is_tb_atuh = 1
                type = "3"
                path = "AwakeTbApp"
                this.url = url.replaceFirst("taobao", "https")
            }
            RouteRequest("AwakeTbApp").navigationObj<AwakeCallback>().aWake(context, info)
        } else {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
            if (context.packageManager.queryIntentActivities(intent, 0).isNotEmpty()) {
                try {
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("JumpHelper", "cannot open $url: ${e.message}")
                }
            }
        }
        return true
    }
}
