package app.main.base.ui.screen

import com.jalvonia.www.R
import com.jr.android.ui.web.WebFastElectricActivity
import com.tencent.smtt.sdk.WebView

/** Destroys the page's web view once its zoom controls have timed out (posted from onDestroy). */
class DelayedZoomTask(private val activity: WebFastElectricActivity) : Runnable {
    override fun run() {
        activity.findViewById<WebView>(R.id.progressWebView)?.destroy()
    }
}
