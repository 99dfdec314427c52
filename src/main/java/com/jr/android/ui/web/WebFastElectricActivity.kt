/*
 * Shows a web page in a CompatWebView, taking its title, url and seq from the launch parameters
 * that action sets. onInit creates the web client and subscribes to scanner events. onInitLayout
 * then configures the web view, installs the clients and exposes a FastElectricJSBridge to page
 * scripts. start loads the url, sending the bridge's key/value as a request header when a key
 * exists. onActivityResult returns file-chooser picks to the pending upload callback and sends
 * scan results into the page through a javascript: URL.
 */
package com.jr.android.ui.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import com.orhanobut.logger.Logger
import app.main.ViewIds
import app.main.base.ui.screen.BackClickListener
import app.main.base.ui.screen.RefreshClickListener
import app.main.ui.screen.web.CloseClickListener
import app.main.base.ui.screen.RefreshListener
import app.main.base.ui.screen.DelayedZoomTask
import app.main.base.ui.screen.ScannerResultListener
import app.main.base.ui.screen.WebViewClientImpl
import app.main.base.ui.screen.BackNavigationAction
import app.main.base.ui.screen.MenuClickListener
import app.main.base.ui.screen.JsBridgeCallback
import app.main.base.ui.screen.PermissionGrantedListener
import app.main.base.ui.screen.PermissionDeniedListener
import app.main.base.ui.screen.WebChromeClientImpl
import com.yanzhenjie.permission.AndPermission

import com.jr.android.BaseActivity
import com.jr.android.utils.FastElectricJSBridge
import com.jr.android.utils.FileUtils
import com.kxgl.x5webview.CompatWebView
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient
import com.jalvonia.www.R

import app.feedback.EventBusManager
import lib.base.router.navigation.NavigationBuilder
import org.alnotia.async.DelayExecutor
import lib.base.util.UrlUtils
import org.alnotia.utils.text.StringUtils
import lib.core.res.jump.JumpHelper
import org.alnotia.core.statusbar.StatusBarUtils

import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.Method

import org.json.JSONException
import org.json.JSONObject
import org.alnotia.core.widgets.CompatSwipeRefreshLayout

class WebFastElectricActivity : BaseActivity() {
    
    
    companion object {
        /**
         * Event name under which onInit registers ScannerResultListener with EventBusManager.
         */
        const val SCANNER_SUCCESS = "scanner_success"
        
        /**
         * Opens this screen with three parameters. start reads url back through getParams,
         * onInitLayout reads title and seq, and a non-empty seq is appended to the user agent.
         */
        fun action(
            context: Context,
            title: String,
            url: String,
            seq: String
        ) {
            NavigationBuilder(context, WebFastElectricActivity::class.java)
                .addParams("title", title)
                .addParams("url", url)
                .addParams("seq", seq)
                .navigation()
        }
        
    }
    
    /**
     * Request codes that onActivityResult compares against requestCode to choose the file-chooser
     * branch or the scanner branch.
     */
    val FILE_CHOOSER_RESULT_CODE = 1
    val SCANNER_CODE = 2
    /**
     * Pending upload callbacks. The file-chooser branch fills these and sets mUploadMessage to
     * null once a value has been delivered.
     */
    var mUploadMessage: ValueCallback<Uri>? = null
    var mUploadMsgForAndroid5: ValueCallback<Array<Uri>>? = null
    var webJsBridge: FastElectricJSBridge? = null
    var webViewClient: WebViewClient? = null
    /**
     * Overwritten by every call to start(url, isReload), including calls whose url is empty or
     * rejected.
     */
    var baseUrl: String? = ""
    
    /**
     * Cached by invokeFragmentManagerNoteStateNotSaved. The reflective lookup repeats until both
     * of these are non-null.
     */
    private var noteStateNotSavedMethod: Method? = null
    private var fragmentMgr: Any? = null
    private val webChromeClient = WebChromeClientImpl(this)
    /**
     * Simple class names that end the superclass walk in invokeFragmentManagerNoteStateNotSaved.
     */
    private val activityClassName = arrayOf("Activity", "FragmentActivity")
    
    /**
     * Looks only at fields declared on c itself and makes the one found accessible. A null class,
     * or a field that c does not declare, ends in NoSuchFieldException.
     */
    private fun prepareField(c: Class<*>?, fieldName: String): Field? {
        if (c == null) {
            throw NoSuchFieldException()
        }
        try {
            val fields = c.getDeclaredField(fieldName)
            fields.isAccessible = true
            return fields
        } finally {
            c.superclass
        }
    }
    
    /**
     * Walks from the object's runtime class up toward Any and returns the first declared method
     * that matches the name and parameter types. A lookup failure on one class is swallowed, so
     * the next superclass is tried; if none matches, the result is null.
     */
    fun getDeclaredMethod(
        `object`: Any,
        methodName: String,
        vararg parameterTypes: Class<*>
    ): Method? {
        var method: Method? = null
        var clazz: Class<*> = `object`.javaClass
        while (clazz != Any::class.java) {
            try {
                method = clazz.getDeclaredMethod(methodName, *parameterTypes)
                return method
            } catch (e: Exception) {
            }
            clazz = clazz.superclass as Class<*>
        }
        return null
    }
    
    private fun invokeFragmentManagerNoteStateNotSaved() {
        // Returns early on API levels below 11.
        if (Build.VERSION.SDK_INT < 11) {
            return
        }
        try {
            if (noteStateNotSavedMethod == null || fragmentMgr == null) {
                // Starts at the direct superclass and climbs until a class named Activity or
                // FragmentActivity is reached. If no ancestor has either name, superclass
                // eventually becomes null and the cast throws; the catch below absorbs that.
                var cls: Class<*> = javaClass
                do {
                    cls = cls.superclass as Class<*>
                } while (activityClassName[0] != cls.simpleName && activityClassName[1] != cls.simpleName)
                // Reads the mFragments field declared on the matched ancestor from this instance.
                val fragmentMgrField = prepareField(cls, "mFragments") ?: return
                fragmentMgr = fragmentMgrField.get(this)
                noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr!!, "noteStateNotSaved")
                // The first successful lookup also performs the call, so the first
                // onSaveInstanceState is covered as well.
                if (noteStateNotSavedMethod != null) {
                    noteStateNotSavedMethod?.invoke(fragmentMgr)
                }
            } else {
                // Later calls reuse the cached method and target.
                noteStateNotSavedMethod?.invoke(fragmentMgr)
            }
        } catch (e: Exception) {
            // 反射失败时忽略
        }
    }
    
    /**
     * Asks at runtime for the camera permission. The granted and denied outcomes go to listener
     * objects that hold this activity.
     */
    @SuppressLint("MissingPermission")
    fun requestCameraPermission() {
        val permissionGroup = arrayOf(
            Manifest.permission.CAMERA
        )
        AndPermission.with(this@WebFastElectricActivity)
            .runtime()
            .permission(*permissionGroup)
            .onGranted(PermissionGrantedListener(this))
            .onDenied(PermissionDeniedListener(this))
            .start()
    }
    
    override val isUsingBaseLayout: Boolean
        get() = false
    
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // This branch returns early when mUploadMessage is null, and only that field is checked,
        // whichever callback ends up being used below.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            if (null == mUploadMessage) {
                return
            }
            
            // A cancelled pick or missing data gives null. Null is delivered to the callback,
            // which is then cleared.
            val result = if (data == null || resultCode != Activity.RESULT_OK) null else data.data
            if (result == null) {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
                return
            }
            // Turns the returned content Uri into a file path. An empty path is handled the same
            // way as a cancel.
            val path = FileUtils.getPath(this, result)
            if (TextUtils.isEmpty(path)) {
                mUploadMessage?.onReceiveValue(null)
                mUploadMessage = null
                return
            }
            val uri = Uri.fromFile(File(path))
            if (Build.VERSION.SDK_INT >= 21) {
                mUploadMsgForAndroid5?.onReceiveValue(
                    arrayOf(
                        uri
                    )
                )
            } else {
                mUploadMessage?.onReceiveValue(
                    uri
                )
            }
            mUploadMessage = null
            
        } else if (requestCode == SCANNER_CODE) {
            // Wraps the SCAN_RESULT extra as {"result": …} and passes it to the page function
            // showCodeResult. For example, a scan of ABC gives javascript:
            // showCodeResult({"result":"ABC"}). With org.json, a missing extra puts null, which
            // leaves {}.
            if (resultCode == Activity.RESULT_OK && data != null) {
                var jsonObject: JSONObject? = null
                try {
                    jsonObject = JSONObject()
                    jsonObject.put("result", data.getStringExtra("SCAN_RESULT"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                Logger.e("jsonObject:" + jsonObject)
                findViewById<CompatWebView>(ViewIds.progressWebView)
                    .loadUrl("javascript: showCodeResult(" + jsonObject!!.toString() + ")")
            }
        }
    }
    
    
    //返回键
    override fun onBackPressed() {
        try {
            // Back first steps through the web view's history and finishes the activity only when
            // there is no history left. Any exception is printed and the press is otherwise
            // ignored.
            if (findViewById<CompatWebView>(ViewIds.progressWebView) != null && findViewById<CompatWebView>(ViewIds.progressWebView).canGoBack()) {
                findViewById<CompatWebView>(ViewIds.progressWebView)?.goBack()
            } else {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    
    
    /**
     * Connects the back, refresh and close icons and pull-to-refresh to listener objects that each
     * hold this activity.
     */
    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.refreshIv).setOnClickListener(RefreshClickListener(this))
        findViewById<View>(R.id.closeIv).setOnClickListener(CloseClickListener(this))
        findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).setOnRefreshListener(
            RefreshListener(
                this
            )
        )
    }
    
    /**
     * Hides the web view and schedules DelayedZoomTask after the platform zoom-controls timeout,
     * all before super.onDestroy runs.
     */
    override fun onDestroy() {
        if (findViewById<CompatWebView>(ViewIds.progressWebView) != null) {
            findViewById<CompatWebView>(ViewIds.progressWebView).visibility = View.GONE
            DelayExecutor.delay(
                DelayedZoomTask(this),
                ViewConfiguration.getZoomControlsTimeout().toLong()
            )
        }
        super.onDestroy()
    }
    
    /**
     * Also creates webViewClient, which onInitLayout later hands to the web view. onInitLayout
     * installs whatever value this field holds when it runs.
     */
    override fun onInit() {
        EventBusManager.addListener(
            this, ScannerResultListener(
                this
            ), SCANNER_SUCCESS
        )
        
        StatusBarUtils.setLightStatusBar(this, true)
        webViewClient = WebViewClientImpl(this)
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitLayout() {
        back(R.drawable.ic_close_black_24dp, BackNavigationAction(this))
        menu(R.menu.refresh, MenuClickListener(this))

        // Appends seq after a space. For example, user agent UA with seq 42 becomes "UA 42". An
        // empty seq leaves the user agent unchanged.
        if (!StringUtils.isEmpty(getParams("seq", ""))) {
            findViewById<CompatWebView>(ViewIds.progressWebView).settings.userAgentString = "${findViewById<CompatWebView>(ViewIds.progressWebView).settings.userAgentString} ${getParams("seq", "")}"
        }
        //设置是否允许定位
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setGeolocationEnabled(true)
        //设置是否支持缩放
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setSupportZoom(true)
        //设置是否适应屏幕
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setUseWideViewPort(true)
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)

        // JavaScript must be on for the dadaInfo bridge and for the javascript: URLs sent from
        // onActivityResult.
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.javaScriptEnabled = true
        //支持硬件加速
        findViewById<CompatWebView>(ViewIds.progressWebView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.useWideViewPort = true
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.loadWithOverviewMode = true
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setAppCacheEnabled(true)
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.domStorageEnabled = true
        
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.setAllowContentAccess(true)
        
        findViewById<CompatWebView>(ViewIds.progressWebView).setWebViewClient(webViewClient)
        findViewById<CompatWebView>(ViewIds.progressWebView).setWebChromeClient(webChromeClient)
        findViewById<CompatWebView>(ViewIds.progressWebView).settings.pluginState = WebSettings.PluginState.ON
        
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<CompatWebView>(ViewIds.progressWebView).settings.mixedContentMode =
                android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        
        findViewById<TextView>(R.id.titleTv).text =
            getParams("title", "")
        // The bridge built here is also read by start, whose key and value become a request
        // header.
        webJsBridge = FastElectricJSBridge(
            activity!!,
            JsBridgeCallback(this)
        )
        // js调用原生方法的接口，name与js代码中window.name的name一致
        findViewById<CompatWebView>(ViewIds.progressWebView).addJavascriptInterface(
            webJsBridge,
            "dadaInfo"
        )
    }
    
    override fun onResultLayoutResId(): Int {
        return R.layout.activity_web_js
    }
    
    /**
     * Runs after super has saved state and calls noteStateNotSaved on the fragment manager through
     * reflection, which clears its saved-state flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        invokeFragmentManagerNoteStateNotSaved()
    }
    
    /**
     * Returns true when the URL is handled here instead of being loaded in the page. For the three
     * app schemes, it goes back one history step and opens the URL with ACTION_VIEW, showing a
     * toast if that launch throws. Map-site URLs return true without being opened, and JumpHelper
     * is asked only when neither test matches.
     */
    fun parse(url: String): Boolean {
        if (url.startsWith("weixin://") || url.contains("alipays://platformapi") || url.startsWith("androidamap://route")) {
            findViewById<CompatWebView>(ViewIds.progressWebView).goBack()
            val intent: Intent
            try {
                intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = Uri.parse(url)
                startActivity(intent)
            } catch (e: Exception) {
                toast("未安装相应的客户端")
            }
            return true
        } else if (url.startsWith("https://ditu.amap.com") || url.startsWith("http://ditu.amap.com") || JumpHelper.compatJumpOther(
                this,
                url
            )
        ) {
            return true
        }
        return false
    }
    
    /**
     * Loads the url launch parameter, if there is one. An empty parameter is skipped silently,
     * while start(url) shows a toast for an empty url.
     */
    override fun start() {
        baseUrl = getParams("url", "")
        if (!TextUtils.isEmpty(baseUrl)) {
            Logger.e("baseUrl:${baseUrl}")
            start(baseUrl)
        }
    }
    
    /**
     * Empty or badly formed URLs show a toast and, during a reload, stop the refresh spinner. A
     * valid URL either reloads the current page or loads the new one.
     */
    fun start(url: String?, isReload: Boolean = false) {
        baseUrl = url
        if (TextUtils.isEmpty(url)) {
            toast("链接不能为空")
            if (isReload)
                findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
        } else if (UrlUtils.isHttpUrlFormRight(url!!)) {
            if (isReload) {
                findViewById<CompatWebView>(ViewIds.progressWebView).reload()
            } else {
                // Sends a single header from the bridge's key to its value. value is
                // force-unwrapped whenever a key is present.
                if (webJsBridge != null && webJsBridge?.key != null) {
                    val headerMap = HashMap<String, String>()
                    headerMap.put(webJsBridge?.key!!, webJsBridge?.value!!)
                    findViewById<CompatWebView>(ViewIds.progressWebView).loadUrl(url, headerMap)
                } else {
                    findViewById<CompatWebView>(ViewIds.progressWebView).loadUrl(url)
                }
            }
        } else {
            toast("链接错误")
            if (isReload)
                findViewById<CompatSwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = false
        }
    }
    
    /**
     * Goes back one history step and then stops loading. Any throwable is printed, not rethrown.
     */
    fun stopLoading() {
        try {
            if (findViewById<CompatWebView>(ViewIds.progressWebView) != null) findViewById<CompatWebView>(ViewIds.progressWebView).goBack()
            if (findViewById<CompatWebView>(ViewIds.progressWebView) != null) findViewById<CompatWebView>(ViewIds.progressWebView).stopLoading()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
    
}
