/*
 * Shows a full-screen web page whose URL comes from the "url" intent extra, with the stored app
 * user id added as a userid query parameter. onInit builds that URL and the web view client.
 * onInitLayout then sets up the CompatWebView and gives page scripts a JsBridge, and start() loads
 * or reloads the page. parse() turns links to a few fixed hosts into native actions (coupon
 * action, share screen, clipboard copy, goods details, opening another app, a share-success
 * request) and hands every other URL to JumpHelper. After state is saved, reflection helpers find
 * the fragment manager's noteStateNotSaved method, cache it and call it.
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
import com.orhanobut.logger.Logger
import app.main.ViewIds
import app.main.base.ui.web.BackActionListener
import app.main.base.ui.web.BackClickListener
import app.main.base.ui.web.DelayedDestroyTask
import app.main.base.ui.web.DialogShowListener
import app.main.base.ui.web.MenuItemListener
import app.main.base.ui.web.NewPersonDialogListener
import app.main.base.ui.web.RefreshListener
import app.main.base.ui.web.ScrollChangedListener
import app.main.base.ui.web.ShareCallback
import app.main.base.ui.web.SpecialWebViewClient
import app.main.base.ui.web.WechatPayListener
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.SwipeBackPlusActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.utils.BCUtils
import com.jr.android.utils.JsBridge
import com.kxgl.x5webview.CompatWebView
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient
import com.jalvonia.www.R
import app.feedback.AppUserPrefs
import app.feedback.EventBusManager
import org.alnotia.http.HttpRequest
import org.alnotia.http.JsonUtils
import lib.core.res.jump.JumpHelper
import lib.base.data.params.GoodsParams
import lib.common.res.route.RouteRequest
import org.alnotia.async.DelayExecutor
import org.alnotia.utils.ClipboardHelper
import lib.base.util.UrlUtils
import java.lang.reflect.Field
import java.lang.reflect.Method
import org.alnotia.core.widgets.CompatSwipeRefreshLayout
import org.alnotia.core.widgets.ProgressBarHorizontal

class WebSpecialActivity : SwipeBackPlusActivity() {


    /*js桥*/
    var jsBridge: JsBridge? = null
    /**
     * Holds the URL being shown; start(url) overwrites it with whatever it is given, empty or
     * invalid values included.
     */
    var baseUrl: String? = ""

    /**
     * Set in onInit and read in onInitLayout, so onInit must run first or the web view is handed a
     * null client.
     */
    var webViewClient: WebViewClient? = null
    /**
     * Simple class names where the superclass walk in invokeFragmentManagerNoteStateNotSaved
     * stops; the mFragments field is looked up on that class.
     */
    private val activityClassName = arrayOf("Activity", "FragmentActivity")
    /**
     * Together with fragmentMgr, filled on the first lookup that works and reused later, so the
     * reflection walk is repeated only while a lookup fails.
     */
    private var noteStateNotSavedMethod: Method? = null
    private var fragmentMgr: Any? = null


    /**
     * Looks only at fields declared on the given class, not its superclasses, and makes the field
     * accessible. A null class or a missing field throws NoSuchFieldException, which the caller's
     * catch absorbs.
     */
    private fun prepareField(c: Class<*>?, fieldName: String): Field? {
        var nClass = c
        if (nClass == null) {
            throw NoSuchFieldException()
        }
        try {
            val f = nClass!!.getDeclaredField(fieldName)
            f.isAccessible = true
            return f
        } finally {
            nClass = nClass!!.superclass

        }
    }

    /**
     * Walks from the object's runtime class up toward Any and returns the first declared method
     * with this name and these parameter types, private ones included. It returns null if no class
     * up to Any declares it, so a method on a base class is found after the lookups on its
     * subclasses fail.
     */
    private fun getDeclaredMethod(`object`: Any, methodName: String, vararg parameterTypes: Class<*>): Method? {
        var method: Method? = null

        var clazz: Class<*> = `object`.javaClass
        while (clazz != Any::class.java) {
            try {
                method = clazz.getDeclaredMethod(methodName, *parameterTypes)
                return method
            } catch (e: Exception) {
                //这里甚么都不要做！并且这里的异常必须这样写，不能抛出去。
                //如果这里的异常打印或者往外抛，则就不会执行clazz = clazz.getSuperclass(),最后就不会进入到父类中了
            }

            clazz = clazz.superclass as Class<*>
        }

        return null
    }

    private fun invokeFragmentManagerNoteStateNotSaved() {
        if (Build.VERSION.SDK_INT < 11) {
            return
        }
        try {
            // Fast path: once the method and manager are cached, later saves skip the reflection
            // walk.
            val m = noteStateNotSavedMethod
            val mgr = fragmentMgr
            if (m != null && mgr != null) {
                m.invoke(mgr)
                return
            }
            // Climbs the activity's class chain to the class named Activity or FragmentActivity;
            // if none matches, cls ends as null and nothing is called.
            var cls: Class<*>? = javaClass
            while (cls != null) {
                if (activityClassName[0] == cls.simpleName || activityClassName[1] == cls.simpleName) {
                    break
                }
                cls = cls.superclass
            }
            if (cls == null) return
            val fragmentMgrField = prepareField(cls, "mFragments")
            if (fragmentMgrField == null) {
                return
            }
            // Reads the field's value from this activity; if it is null, the !! on the next line
            // throws and the catch below swallows it.
            fragmentMgr = fragmentMgrField.get(this)
            noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr!!, "noteStateNotSaved")
            noteStateNotSavedMethod?.invoke(fragmentMgr)
        } catch (ex: Exception) {

        }

    }

    /**
     * Runs after super has saved state, so the fragment manager's saved-state flag is cleared
     * again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        invokeFragmentManagerNoteStateNotSaved()
    }


    /*解析特定域名的链接*/
    val siteKey = "site="
    val idKey = "goodsId="
    val couponKey = "coupon="
    /**
     * Returns true when the URL was handled natively, meaning the caller should not load it; for
     * other URLs it returns what JumpHelper.compatJumpOther reports. Branches are tested in order
     * and the first match wins; the first four use contains and the last two use startsWith.
     */
    fun parse(url: String): Boolean {

        var isJumped: Boolean

        if (url.contains("http://www.app-buy.example")) {

            // Each value runs from just after its key to the next "&" or the end of the string.
            // Example: "...?site=tb&goodsId=42" gives site "tb" and id "42", and coupon "" because
            // its key is missing.
            var start = url.indexOf(siteKey)
            var end = url.indexOf("&", start)

            end = if (end == -1) url.length else end
            val site = url.substring(start + siteKey.length, end)


            start = url.indexOf(idKey)
            end = url.indexOf("&", start)
            end = if (end == -1) url.length else end
            val id = url.substring(start + idKey.length, end)


            start = url.indexOf(couponKey)
            end = url.indexOf("&", start)
            end = if (end == -1) url.length else end
            // Only the coupon is optional: when its key is absent it becomes an empty string.
            val coupon = if (start == -1) "" else url.substring(start + couponKey.length, end)


            BCUtils.action(this, site, id, coupon)

            isJumped = true

        } else if (url.contains("http://www.app-share.example"))
        {
            RouteRequest("ShareActivity")
                    .navigation(activity)

            isJumped = true
        } else if (url.contains("http://www.app-copy.example"))
        {
            // The text to copy is what follows the first "=", up to any later "=". Example:
            // "...?t=abc" copies "abc". A URL without "=" gives a one-element list, so list[1]
            // throws and the catch shows the parameter-error toast.
            val list = url.split("=")

            if (list.isNotEmpty()) {
                try {

                    ClipboardHelper.copyTxt(activity, list[1])
                    toast("复制成功")

                } catch (t: Throwable) {

                    toast("参数错误")

                    t.printStackTrace()
                }
            }

            isJumped = true
        } else if (url.contains("http://www.app-detail.example")) {
            //查看详情

            var start = url.indexOf(siteKey)
            var end = url.indexOf("&", start)

            end = if (end == -1) url.length else end
            val site = url.substring(start + siteKey.length, end)


            start = url.indexOf(idKey)
            end = url.indexOf("&", start)
            end = if (end == -1) url.length else end
            val id = url.substring(start + idKey.length, end)

            // The goods details screen receives these values as one JSON string under "data".
            val goodsParams = GoodsParams()
            goodsParams.site = site
            goodsParams.goodsId = id

            startActivity(GoodsDetailsActivity::class.java)
                    .addParams("data", arrayOf(JsonUtils.parseToJson(goodsParams)))
                    .navigation()

            isJumped = true
        } else if (url.startsWith("ahttp")) {//发送给淘宝
            BCUtils.openTaobaoWithUrl(this, url.substring(1, url.length))

            isJumped = true
        } else if (url.startsWith("http://www.app-sharewx.example"))
        {

            // Only tells the server the share succeeded; ShareCallback handles the response.
            requestShareSuc()

            isJumped = true
        } else {
            isJumped = JumpHelper.compatJumpOther(this, url)
        }

        return isJumped
    }




    /************************************************ 监听 ****************************************************/

    override fun onBackPressed() {
        try {


            // Goes back through the page's own history while it has any; otherwise it closes the
            // activity.
            val webView = findViewById<CompatWebView>(ViewIds.progressWebView)

            if (webView != null && findViewById<CompatWebView>(ViewIds.progressWebView) != null && findViewById<CompatWebView>(ViewIds.progressWebView).canGoBack()) {

                 webView?.goBack()

            } else {
                this.finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onBindListener() {

        findViewById<View>(R.id.backIv).setOnClickListener(BackClickListener(this))

        // Pull-to-refresh is handled by RefreshListener; start(url, true) clears the spinner
        // itself only when the URL is empty or invalid.
        findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(RefreshListener(this))


    }

    override fun onDestroy() {

        // Hides the web view and defers its teardown by the zoom-controls timeout through
        // DelayedDestroyTask, so the teardown runs after this onDestroy returns.
        if (findViewById<CompatWebView>(ViewIds.progressWebView) != null) {
            findViewById<CompatWebView>(ViewIds.progressWebView).visibility = View.GONE
            DelayExecutor.delay(DelayedDestroyTask(this), ViewConfiguration.getZoomControlsTimeout())
        }

        super.onDestroy()

    }

    /************************************************ 监听 ****************************************************/


    /************************************************** 元素 **************************************************/
    override val isUsingBaseLayout: Boolean
        get() = false

    override fun onInit() {
        //进场动画
        overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left)


        //初始化微信回调方法
        EventBusManager.addListener(this, WechatPayListener(this), WECHAT_PAY, FINISH)




        ImmersionBar
                .with(this)
                .statusBarView(findViewById<ProgressBarHorizontal>(ViewIds.statusView))
                .statusBarDarkFont(true)
                .init()


        //拼装URL
        baseUrl = intent.getStringExtra("url")
        if (baseUrl != null) baseUrl += (if (baseUrl != null && baseUrl!!.contains("?")) "&userid=" else "?userid=") + AppUserPrefs.getValue("appUserID", "")

        webViewClient = SpecialWebViewClient(this)


    }


    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitLayout() {


        back(R.drawable.ic_close_black_24dp, BackActionListener(this))


        menu(R.menu.refresh, MenuItemListener(this))


        findViewById<CompatWebView>(ViewIds.progressWebView).setOnScrollChanged(ScrollChangedListener)


        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setSupportZoom(true);

        //用于设置webview放大

        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setUseWideViewPort(true)

        // Together with the wide viewport and overview mode, this fits the page to the screen
        // width while still letting the user zoom.
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)

        findViewById<CompatWebView>(ViewIds.progressWebView).settings.javaScriptEnabled = true

        findViewById<CompatWebView>(ViewIds.progressWebView).setLayerType(View.LAYER_TYPE_HARDWARE, null)

        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setUseWideViewPort(true)

        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setLoadWithOverviewMode(true)

        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setAppCacheEnabled(true)

        findViewById<CompatWebView>(ViewIds.progressWebView).settings.domStorageEnabled = true

        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setAllowContentAccess(true)

        // Uses the client built in onInit, so links the page opens go through
        // SpecialWebViewClient.
        findViewById<CompatWebView>(ViewIds.progressWebView).webViewClient = webViewClient

        //支持插件
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.pluginState = WebSettings.PluginState.ON

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load some http resources on Lollipop and later instead of blocking
            // them all.
            findViewById<CompatWebView>(ViewIds.progressWebView).settings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Shows the "title" extra set by action(), or an empty title.
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "")


        // Page scripts reach this bridge as the global object named android.
        jsBridge = JsBridge(activity!!, findViewById(ViewIds.progressWebView), findViewById(ViewIds.statusView))
        findViewById<CompatWebView>(ViewIds.progressWebView).addJavascriptInterface(jsBridge, "android")



    }


    override fun onResultLayoutResId(): Int {
        return R.layout.activity_web_special
    }
    /************************************************** 元素 **************************************************/


    /************************************************** 请求 **************************************************/

    private fun requestShareSuc() {
        HttpRequest.RequestBuilder("web_view/free_goods_share")
                .enqueue(ShareCallback(this))
    }


    /************************************************** 请求 **************************************************/


    /************************************************** 方法 **************************************************/
    companion object {
        /**
         * Event names passed to EventBusManager.addListener in onInit.
         */
        const val WECHAT_PAY = "wechat_pay"
        const val WECHAT_PAY_STATUS = "wechat_pay_status"
        const val FINISH = "finish"

        /**
         * Starts the screen with the "url" extra read in onInit and the "title" extra shown in
         * onInitLayout.
         */
        fun action(context: Context, url: String, title: String) {
            val intent = Intent(context, WebSpecialActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }

    /**
     * 展示新人免单礼弹窗
     */
    fun showNewPersonDialog() {
        // The dialog blocks back and outside touches, so the user must pick its button;
        // NewPersonDialogListener handles that choice.
        isOkDialog()
                .setTitle("新人免单礼")
                .setBlockBack(true)
                .setCancelTouchOutSide(false)
                .setContent("您有一份新人免单礼可领取\n选择城市后可领取")
                .setBtnRight("选择城市")
                .showListener(DialogShowListener)
                .show(NewPersonDialogListener(this))
    }

    /**
     * Loads the page built in onInit only when it is non-empty; otherwise the screen stays blank
     * without a toast.
     */
    override fun start() {
        if (!TextUtils.isEmpty(baseUrl)) {

            Logger.e("baseUrl:$baseUrl")

            start(baseUrl, false)
        }
    }

    /**
     * A URL accepted by UrlUtils.isHttpUrlFormRight is loaded, or the current page is reloaded
     * when isReload is true (a reload ignores url), and the method returns at once. An empty or
     * rejected URL shows a toast; only on a reload does it go on to stop the refresh spinner.
     * Example: start("", true) toasts and clears the spinner, while start("", false) only toasts.
     */
    fun start(url: String?, isReload: Boolean = false) {
        baseUrl = url
        if (TextUtils.isEmpty(baseUrl)) {
            toast("链接不能为空")
            if (!isReload) {
                return
            }
        } else if (UrlUtils.isHttpUrlFormRight(url!!)) {
            if (isReload) {
                findViewById<CompatWebView>(ViewIds.progressWebView).reload()
            } else {
                findViewById<CompatWebView>(ViewIds.progressWebView)?.loadUrl(url)
            }
            return
        } else {
            toast("链接错误")
            if (!isReload) {
                return
            }
        }
        findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false

    }

    /**
     * Steps back one page first and then halts any load in progress; errors from either call are
     * printed and ignored.
     */
    fun stopLoading() {
        try {
            findViewById<CompatWebView>(ViewIds.progressWebView)?.goBack()
            findViewById<CompatWebView>(ViewIds.progressWebView)?.stopLoading()
        } catch (t: Throwable) {

            t.printStackTrace()
        }

    }

    /************************************************** 方法 **************************************************/
}
