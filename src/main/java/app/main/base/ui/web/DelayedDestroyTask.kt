package app.main.base.ui.web

import com.jalvonia.www.R
import com.jr.android.ui.web.WebSpecialActivity
import com.tencent.smtt.sdk.WebView

/** Destroys the page's web view once its zoom controls have timed out (posted from onDestroy). */
class DelayedDestroyTask(private val activity: WebSpecialActivity) : Runnable {
    override fun run() {
        activity.findViewById<WebView>(R.id.progressWebView)?.destroy()
    }
}
