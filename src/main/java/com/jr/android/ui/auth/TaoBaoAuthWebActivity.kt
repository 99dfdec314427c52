/*
 * Runs the authorisation in a web view. action passes the title and url, and start loads the url
 * or closes when it is empty. After each page finishes loading, isCallback tests its url, and a
 * match calls checkAuth. checkAuth runs one request at a time and, on success, stores the relation
 * and special ids in the saved user info before broadcasting and closing. The back key walks the
 * web history before leaving.
 */
package com.jr.android.ui.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.feedback.EventBusManager
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.utils.BCUtils
import com.kxgl.x5webview.CompatWebView
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.core.widgets.CompatSwipeRefreshLayout

/**
 * Taobao authorisation page (the url of self_center/taobao_auth). When the page comes back to the app's
 * server with the authorisation code, the server is asked again for the relation id: it is kept in the
 * user info and sent as BCUtils.AUTH_SUC ("taoBaoRid"), and the page closes.
 */
class TaoBaoAuthWebActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun action(context: Context, title: String, url: String?) {
            // A null url is passed as an empty string, which start rejects with a toast.
            NavigationBuilder(context, TaoBaoAuthWebActivity::class.java)
                    .addParams("title", title)
                    .addParams("url", url ?: "")
                    .navigation()
        }

        /**
         * Domains treated as the authorisation side; a callback url must be on none of them.
         */
        private val TAOBAO_HOSTS = listOf("taobao.com", "tmall.com", "alibaba.com", "alipay.com", "tb.cn")
    }

    /**
     * Guards checkAuth, so a callback page that finishes again while a request is running starts
     * no second request.
     */
    private var checking = false

    private val webView: CompatWebView
        get() = findViewById(R.id.progressWebView)

    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onResultLayoutResId(): Int = R.layout.activity_web_js

    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitLayout() {
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "淘宝授权")
        findViewById<CompatSwipeRefreshLayout>(R.id.refreshLayout).isEnabled = false
        // JavaScript and DOM storage are switched on for the pages loaded here.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // app links (taobao://, tbopen://) stay out of the page
        webView.setShouldOverrideUrlLoadingListener { url -> !url.startsWith("http") }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The url is tested only once a page has finished loading, so a redirect is judged
                // by the page it lands on.
                if (isCallback(url)) checkAuth()
            }
        }
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.closeIv).setOnClickListener { finish() }
        findViewById<View>(R.id.refreshIv).setOnClickListener { webView.reload() }
    }

    override fun start() {
        val url = getParams("url", "")
        if (url.isEmpty()) {
            toast("授权链接为空")
            finish()
            return
        }
        webView.loadUrl(url)
    }

    /** The OAuth redirect: a page with a code that is no longer on Taobao's side. */
    private fun isCallback(url: String?): Boolean {
        // A url without "code=" anywhere cannot be the redirect.
        if (url == null || !url.contains("code=")) return false
        // A url with no parsable host is rejected.
        val host = Uri.parse(url).host ?: return false
        // A host matches if it equals a listed domain or ends with a dot plus that domain; e.g.
        // login.taobao.com matches, while nottaobao.com does not, because the dot is required.
        // Only hosts matching none count as a callback.
        return TAOBAO_HOSTS.none { host == it || host.endsWith(".$it") }
    }

    private fun checkAuth() {
        if (checking) return
        checking = true
        // The flag is cleared as soon as the reply arrives, whatever the result, so a later
        // callback page can try again.
        BCUtils.requestAuth(this) { model ->
            checking = false
            val rid = model.data?.rid
            // Success needs the SUC code and a non-empty rid. Otherwise the page stays open and
            // shows the server message, or a default one when the message is empty.
            if (model.code == SUC && !rid.isNullOrEmpty()) {
                App.instance.userInfo().data.tb_rid = rid
                App.instance.userInfo().data.tb_special_id = model.data.tb_special_id
                // The user info is saved before the broadcast, so listeners that read it see the
                // new ids.
                App.instance.saveUserInfo()
                EventBusManager.send(Intent().putExtra("taoBaoRid", rid), BCUtils.AUTH_SUC)
                toast("授权成功")
                finish()
            } else {
                toast(if (model.msg.isNullOrEmpty()) "授权未完成" else model.msg)
            }
        }
    }

    override fun onBackPressed() {
        // Back steps through the web history and closes only from the first page.
        if (webView.canGoBack()) webView.goBack() else finish()
    }
}
