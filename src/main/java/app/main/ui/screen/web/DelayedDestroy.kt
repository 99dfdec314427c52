package app.main.ui.screen.web

import com.jalvonia.www.R
import com.jr.android.ui.web.WebHDActivity
import com.tencent.smtt.sdk.WebView

/** Destroys the page's web view once its zoom controls have timed out (posted from onDestroy). */
class DelayedDestroy(private val activity: WebHDActivity) : Runnable {
    override fun run() {
        activity.findViewById<WebView>(R.id.progressWebView)?.destroy()
    }
}
