package app.main.base.ui.web

import com.jalvonia.www.R
import com.jr.android.ui.web.WebSpecialActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.alnotia.core.widgets.CompatSwipeRefreshLayout

/** Web client of the special-topic page: the page's commands (buy, copy, share, detail) go through parse. */
class SpecialWebViewClient(private val activity: WebSpecialActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && activity.parse(url)) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
    }
}
