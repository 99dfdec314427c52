package app.main.ui.screen.web

import com.jalvonia.www.R
import com.jr.android.ui.web.WebHDActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.alnotia.core.widgets.CompatSwipeRefreshLayout

/** Web client of the interactive-ad page: links go through the screen's parse (points, jumps to apps). */
class WebClient(private val activity: WebHDActivity) : WebViewClient() {

    @Suppress("OVERRIDE_DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && activity.parse(url)) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
    }
}
