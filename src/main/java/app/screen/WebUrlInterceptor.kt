/*
 * Decides for each url whether WebFragment's web view navigation is intercepted, returning true
 * when it is. Matching payment urls are reloaded with header params, and urls starting with
 * "taobao" are rerouted through the AwakeTbApp route before the web view goes back.
 */
package app.screen

import app.main.ViewIds
import com.orhanobut.logger.Logger
import com.jr.android.ui.WebFragment
import com.kxgl.x5webview.CompatWebView
import com.tencent.smtt.sdk.WebView
import lib.common.res.route.RouteRequest
import org.alnotia.core.service.AwakeCallback
import app.res.core.route.RouteInfo

class WebUrlInterceptor(private val fragment:WebFragment) : (WebView, String) -> Boolean {

    override fun invoke(webView: WebView, url: String):Boolean {
        Logger.e("url:$url")
        var isInterceptor = false
        // With empty header params the url falls through untouched and the function returns false.
        if (url.contains("wx.tenpay.com") && !fragment.navigationJsObject.headerParams.isEmpty()) {
            isInterceptor = true
            webView.loadUrl(url, fragment.navigationJsObject.headerParams)
        } else if (url.startsWith("taobao")) {
            isInterceptor = true
            // Taobao scheme links are opened through the Taobao app with an https url
            val newUrl = url.replaceFirst("taobao", "https")
            val routeInfo = RouteInfo()
            routeInfo.is_tb_atuh = 1
            routeInfo.type = "3"
            routeInfo.path = "AwakeTbApp"
            routeInfo.url = newUrl
            RouteRequest("AwakeTbApp").navigationObj<AwakeCallback>().aWake(fragment.activity!!, routeInfo)
            fragment.view!!.findViewById<CompatWebView>(ViewIds.progressWebView).goBack()
        }
        return isInterceptor
    }

}
