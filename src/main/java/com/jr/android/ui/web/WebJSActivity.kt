/*
 * Shows a web page in a pull-to-refresh web view, adds the stored user id to the launch URL and
 * registers a JsBridge for page scripts under the name "android". onInit builds baseUrl and the
 * WebViewClient, and onInitLayout configures the view and installs that client and the bridge, so
 * webViewClient must be set before onInitLayout runs. Every navigation passes through parse, which
 * turns certain host URLs into native screens, clipboard copies or a share request and hands
 * anything else to JumpHelper. The back button, the refresh icon, the menu item, pull-down, a
 * payment event and share success all reload through start(baseUrl, true).
 */
package com.jr.android.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.jr.android.BaseActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.utils.BCUtils
import com.jr.android.utils.JsBridge
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.jalvonia.www.R
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_web_js.*
import org.alnotia.async.DelayExecutor
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import org.alnotia.http.HttpRequest
import org.alnotia.http.JsonUtils
import lib.core.res.jump.JumpHelper
import org.alnotia.core.statusbar.StatusBarUtils
import lib.base.data.params.GoodsParams
import lib.common.res.route.RouteRequest
import org.alnotia.utils.ClipboardHelper
import lib.base.util.UrlUtils
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * 承载网页，并通过 [JsBridge] 以 "android" 为名向页面暴露接口。
 */
class WebJSActivity : BaseActivity() {

    companion object {
        const val WECHAT_PAY = "wechat_pay"
        const val WECHAT_PAY_STATUS = "wechat_pay_status"

        /**
         * Sets the "url" extra, which onInit reads, and the "title" extra, which onInitLayout
         * shows.
         */
        fun action(context: Context, url: String, title: String) {
            val intent = Intent(context, WebJSActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * Created in onInitLayout and registered on the page as "android".
     */
    var jsBridge: JsBridge? = null
    /**
     * Built in onInit; it sends navigations through parse and stops the refresh spinner when a
     * page finishes.
     */
    var webViewClient: WebViewClient? = null

    // 反射调用 noteStateNotSaved 所需
    private var noteStateNotSavedMethod: Method? = null
    private val activityClassName = arrayOf("Activity", "FragmentActivity")
    /**
     * Cached together with noteStateNotSavedMethod after the first successful lookup, so later
     * saves skip the reflection walk.
     */
    private var fragmentMgr: Any? = null

    /**
     * Last URL passed to start; onInit sets it to the intent URL plus a userid parameter.
     */
    var baseUrl: String? = ""

    /**
     * parse reads each value from just after its key up to the next "&", or to the end of the URL.
     */
    val siteKey = "site="
    val idKey = "goodsId="
    val couponKey = "coupon="


    /**
     * Loads only a non-empty baseUrl; an empty one shows no toast here.
     */
    override fun start() {
        if (!TextUtils.isEmpty(baseUrl)) {
            Logger.e("baseUrl:$baseUrl")
            start(baseUrl)
        }
    }

    /**
     * An empty or malformed URL shows a toast. On a first load it then returns; on a reload it
     * falls through and stops the spinner, because no page will finish to stop it. A valid URL
     * stores baseUrl and leaves the spinner to onPageFinished.
     */
    fun start(url: String?, isReload: Boolean = false) {
        baseUrl = url
        if (TextUtils.isEmpty(url)) {
            toast("链接不能为空")
            if (!isReload) {
                return
            }
        } else if (UrlUtils.isHttpUrlFormRight(url!!)) {
            if (isReload) {
                // Reloads whatever page is shown now, which can differ from url after in-page
                // navigation.
                progressWebView.reload()
                return
            }
            progressWebView?.loadUrl(url)
            return
        } else {
            toast("链接错误")
            if (!isReload) {
                return
            }
        }
        refreshLayout.setRefreshing(false)

    }

    /**
     * getDeclaredField searches only c itself, not its superclasses, so a field declared higher up
     * throws NoSuchFieldException, as does a null c.
     */
    fun prepareField(c: Class<*>?, fieldName: String): Field? {
        if (c == null) throw NoSuchFieldException()

        try {
            val fieldReturn = c.getDeclaredField(fieldName)
            fieldReturn.isAccessible = true
            return fieldReturn
        } finally {
            c.superclass
        }
    }

    /**
     * Climbs from the object's class through its superclasses until one declares the method with
     * these parameter types; returns null if none does before Object.
     */
    fun getDeclaredMethod(`object`: Any, methodName: String, vararg parameterTypes: Class<*>): Method? {
        var method: Method? = null

        var cls: Class<*> = `object`.javaClass
        while (cls != Any::class.java) {
            try {
                method = cls.getDeclaredMethod(methodName, *parameterTypes)
                return method
            } catch (e: Exception) {
                cls = cls.superclass as Class<*>
            }
        }

        return method
    }

    // 通过反射调用 mFragments 的 noteStateNotSaved
    fun invokeFragmentManagerNoteStateNotSaved() {
        if (Build.VERSION.SDK_INT < 11) {
            return
        }
        try {

            // Fast path once the method and the manager have both been cached.
            if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                noteStateNotSavedMethod!!.invoke(fragmentMgr)
                return
            }
            var cls: Class<*> = javaClass

            // Stops at the first superclass whose simple name is Activity or FragmentActivity,
            // because mFragments is looked up on that class.
            do {
                cls = cls.superclass as Class<*>
            } while (activityClassName[0] != cls.simpleName && activityClassName[1] != cls.simpleName)

            val fragmentMgrField = prepareField(cls, "mFragments") ?: return
            fragmentMgr = fragmentMgrField.get(this)

            val fragments = fragmentMgr ?: return
            noteStateNotSavedMethod = getDeclaredMethod(fragments, "noteStateNotSaved")

            // Any reflection failure is caught by the empty handler, so saving state goes on.
            noteStateNotSavedMethod!!.invoke(fragmentMgr)
        } catch (ex: Exception) {
        }

    }

    /**
     * Sends the web_view/free_goods_share request; its enqueue callback reloads the current page.
     */
    fun requestShareSuc() {
        HttpRequest.RequestBuilder("web_view/free_goods_share").enqueue { start(baseUrl, true) }
    }


    override val isUsingBaseLayout: Boolean
        get() = false

    /**
     * Goes back in web history unless there is no history or the current URL starts with one of
     * the two excluded portal prefixes; in those cases the activity finishes. An exception is
     * printed and the activity stays open.
     */
    override fun onBackPressed() {
        try {
            if (progressWebView != null && progressWebView.canGoBack()
                    && !progressWebView.url.startsWith("http://portal.example/seller/app/loading")
                    && !progressWebView.url.startsWith("http://portal.example/seller//app/toAppSingleDetail")
            ) {
                progressWebView?.goBack()
                return
            }
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener { onBackPressed() }
        findViewById<View>(R.id.refreshIv).setOnClickListener { start(baseUrl, true) }
        findViewById<View>(R.id.closeIv).setOnClickListener { finish() }
        refreshLayout.setOnRefreshListener { start(baseUrl, true) }

    }

    override fun onDestroy() {
        // The view is hidden at once, so it stays off screen during the delay before destroy;
        // super.onDestroy runs without waiting.
        if (progressWebView != null) {
            val web = progressWebView
            web.visibility = View.GONE
            // 延迟销毁，等待缩放控件超时
            DelayExecutor.delay({ progressWebView?.destroy() }, ViewConfiguration.getZoomControlsTimeout().toLong())
        }

        super.onDestroy()
    }

    /**
     * Steps back one history entry, then stops any load in progress; errors are printed, not
     * thrown.
     */
    fun stopLoading() {
        try {
            progressWebView?.goBack()
            progressWebView?.stopLoading()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onInit() {
        // A WECHAT_PAY event reloads the current page.
        EventBusManager.addListener(this, { _ -> start(baseUrl, true) }, WECHAT_PAY)
        StatusBarUtils.setLightStatusBar(this, true)
        baseUrl = intent.getStringExtra("url")
        // Uses "&" when the URL already has a query and "?" otherwise; for example "p?a=1" with
        // stored id 42 becomes "p?a=1&userid=42".
        baseUrl += if (baseUrl != null && baseUrl!!.contains("?")) "&userid=" else "?userid="

        // The empty default leaves a trailing "userid=" when no id is stored.
        baseUrl += AppUserPrefs.getValue("appUserID", "") as String

        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true keeps the WebView from loading a URL that parse handled; any
                // other URL gets the default handling.
                if (url != null && parse(url)) {
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Ends the pull-to-refresh spinner after every finished load, including reloads.
                refreshLayout.setRefreshing(false)
            }
        }

    }

    /**
     * Turns on zoom, wide viewport, overview mode, app cache, DOM storage and JavaScript, installs
     * the client built in onInit and registers the bridge, which page scripts can reach as
     * window.android.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitLayout() {

        back(R.drawable.ic_close_black_24dp) { finish() }
        menu(R.menu.refresh) { start(baseUrl, true); true }

        progressWebView.getSettings().setSupportZoom(true)
        progressWebView.getSettings().setUseWideViewPort(true)
        progressWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
        progressWebView.getSettings().setJavaScriptEnabled(true)
        progressWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null) // 开启硬件模式加速

        progressWebView.settings.useWideViewPort = true
        progressWebView.settings.loadWithOverviewMode = true
        progressWebView.settings.setAppCacheEnabled(true)
        progressWebView.settings.domStorageEnabled = true
        progressWebView.settings.allowContentAccess = true
        progressWebView.setWebViewClient(webViewClient)
        progressWebView.getSettings().setPluginState(WebSettings.PluginState.ON)
        //https页面以兼容模式加载http资源（不加载http脚本等主动内容）
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            progressWebView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        }

        (findViewById<View>(R.id.titleTv) as TextView).text = getParams("title", "")


        // The !! asserts throw if the activity or the web view is missing.
        jsBridge = JsBridge(getActivity()!!, progressWebView!!)
        progressWebView.addJavascriptInterface(jsBridge, "android")

    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_web_js
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super has saved state, so the reflective call comes after the save.
        invokeFragmentManagerNoteStateNotSaved()
    }

    /**
     * Tests the URL against each host in turn, and the first match wins. Every matched branch
     * returns true, while unmatched URLs return JumpHelper.compatJumpOther's result, which decides
     * whether the WebView loads them.
     */
    fun parse(url: String): Boolean {
        var isHit = true
        if (url.contains("http://www.purchase.example")) {

            // Example: for "?site=2&goodsId=77", site ends at "&" and is "2", and goodsId runs to
            // the end of the URL and is "77".
            var siteBegin = url.indexOf(siteKey)
            var siteEnd = url.indexOf("&", siteBegin)
            siteEnd = if (siteEnd == -1) url.length else siteEnd
            val site = url.substring(siteBegin + siteKey.length, siteEnd)

            var goodsIdBegin = url.indexOf(idKey)
            var goodsIdEnd = url.indexOf("&", goodsIdBegin)
            goodsIdEnd = if (goodsIdEnd == -1) url.length else goodsIdEnd
            val goodsId = url.substring(goodsIdBegin + idKey.length, goodsIdEnd)

            var couponBegin = url.indexOf(couponKey)
            val couponEnd = url.indexOf("&", couponBegin).let {
                if (it == -1) url.length else it
            }
            // A missing coupon key gives an empty coupon.
            val coupon = if (couponBegin != -1) url.substring(couponBegin + couponKey.length, couponEnd) else ""

            BCUtils.action(this, site, goodsId, coupon)
        } else if (url.contains("http://www.invite.example")) {
            val jsRequestUtil = RouteRequest("ShareActivity")
            jsRequestUtil.navigation(getActivity())
        } else if (url.contains("http://www.clipboard.example")) {
            // split[1] is the text between the first and second "="; a URL with no "=" splits to
            // one element, so split[1] throws and the catch shows the parameter-error toast.
            val split = url.split("=")
            if (!split.isEmpty()) try {
                ClipboardHelper.copyTxt(getActivity(), split[1])
                toast("复制成功")
            } catch (throwable: Throwable) {
                toast("参数错误")
                throwable.printStackTrace()
            }

        } else if (url.contains("http://www.product.example")) {
            // Reads site and goodsId the same way as the purchase branch, then opens the goods
            // details screen with them serialized to JSON under "data".
            var siteBegin = url.indexOf(siteKey)
            var siteEnd = url.indexOf("&", siteBegin)
            siteEnd = if (siteEnd == -1) url.length else siteEnd
            val site = url.substring(siteBegin + siteKey.length, siteEnd)

            var goodsIdBegin = url.indexOf(idKey)
            var goodsIdEnd = url.indexOf("&", goodsIdBegin)
            goodsIdEnd = if (goodsIdEnd == -1) url.length else goodsIdEnd
            val goodsId = url.substring(goodsIdBegin + idKey.length, goodsIdEnd)

            val goodsParams = GoodsParams()
            goodsParams.site = site
            goodsParams.goodsId = goodsId
            startActivity(GoodsDetailsActivity::class.java).addParams("data", JsonUtils.parseToJson(goodsParams)).navigation()

        } else if (url.startsWith("ahttp")) {
            // Drops the leading "a", so "ahttp…" is passed to BCUtils as "http…".
            BCUtils.openTaobaoWithUrl(this, url.substring(1, url.length))
        } else if (url.startsWith("http://www.social.example")) {
            requestShareSuc()
        } else {
            isHit = JumpHelper.compatJumpOther(this, url)

        }
        return isHit
    }


    /**
     * The dialog can't be dismissed with back or an outside touch; the callback given to show
     * finishes this activity.
     */
    fun showNewPersonDialog() {
        val newPersonDialog = isOkDialog()
        newPersonDialog.setTitle("新人免单礼").setBlockBack(true).setCancelTouchOutSide(false)
            .setContent("您有一份新人免单礼可领取\n选择城市后可领取").setBtnRight("选择城市").showListener { }
            .show { _, _ -> finish() }

    }

}
