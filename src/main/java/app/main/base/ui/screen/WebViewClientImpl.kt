package app.main.base.ui.screen

import com.jalvonia.www.R
import com.jr.android.ui.web.WebFastElectricActivity
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import org.alnotia.core.widgets.CompatSwipeRefreshLayout

/** Web client of the charging pages: app links (WeChat, Alipay, maps) go through the screen's parse. */
class WebViewClientImpl(private val activity: WebFastElectricActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && activity.parse(url)) return true
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
    }
}
