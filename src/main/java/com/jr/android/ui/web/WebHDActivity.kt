/*
 * Hosts a single web page in an X5 WebView with its own title bar, loading the "url" extra and
 * showing the "title" extra that action puts on the intent. onInit reads the URL and builds the
 * WebClient, onInitLayout configures the view and attaches that client, and start validates and
 * loads the URL. parse decides per URL whether to hand off to JumpHelper or to request interaction
 * points once, using the isAdd flag. After each state save it reflectively tells the fragment
 * manager the state is not saved, caching the lookups.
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
import android.webkit.WebSettings
import android.widget.TextView
import app.main.ui.screen.web.BackAction
import app.main.ui.screen.web.BackClickListener
import app.main.ui.screen.web.CloseClickListener
import app.main.ui.screen.web.DelayedDestroy
import app.main.ui.screen.web.MenuActionListener
import app.main.ui.screen.web.RefreshClickListener
import app.main.ui.screen.web.RefreshListener
import app.main.ui.screen.web.RequestCallback
import app.main.ui.screen.web.WebClient
import com.jr.android.BaseActivity
import com.jalvonia.www.R
import com.orhanobut.logger.Logger
import com.tencent.smtt.sdk.WebViewClient
import kotlinx.android.synthetic.main.activity_web_js.*
import lib.base.ui.helper.setLightStatusBar
import lib.base.util.UrlUtils
import lib.core.res.jump.JumpHelper
import org.alnotia.async.DelayExecutor
import org.alnotia.http.HttpRequest
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * 带进度的web
 */
class WebHDActivity : BaseActivity() {
    var baseUrl: String? = ""
    var webViewClient: WebViewClient? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitLayout() {
        back(R.drawable.ic_close_black_24dp, BackAction(this))
        menu(R.menu.refresh, MenuActionListener(this))
        progressWebView.settings.setSupportZoom(true)
        progressWebView.settings.useWideViewPort = true
        progressWebView.settings.javaScriptEnabled = true
        //X5硬件加速设置 这里采用硬件加速设置方法
        progressWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        progressWebView.settings.useWideViewPort = true
        progressWebView.settings.loadWithOverviewMode = true
        progressWebView.settings.setAppCacheEnabled(true)
        progressWebView.settings.domStorageEnabled = true
        progressWebView.settings.allowContentAccess = true
        // Attaches the client that onInit stores in webViewClient.
        progressWebView.setWebViewClient(webViewClient)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            progressWebView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        // Shows the "title" extra that action puts on the intent, defaulting to an empty string.
        findViewById<TextView>(R.id.titleTv).text = getParams("title", "")
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.activity_web_js
    }

    override fun onInit() {
        refreshLayout.isEnabled = false
        setLightStatusBar(true)
        // Only stores the URL; loading happens later in start().
        baseUrl = intent.getStringExtra("url")
        webViewClient = WebClient(this)
    }

    override fun onBindListener() {
        findViewById<View>(R.id.backIv).setOnClickListener(BackClickListener(this))
        findViewById<View>(R.id.refreshIv).setOnClickListener(RefreshClickListener(this))
        findViewById<View>(R.id.closeIv).setOnClickListener(CloseClickListener(this))
        refreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun start() {
        if (!TextUtils.isEmpty(baseUrl)) {
            start(baseUrl, false)
        }
    }

    /**
     * With isReload true, an empty or malformed URL also stops the pull-to-refresh spinner, and a
     * valid one reloads the current page instead of loading url.
     */
    fun start(url: String?, isReload: Boolean = false) {
        baseUrl = url
        if (TextUtils.isEmpty(url)) {
            toast("链接不能为空")
            if (!isReload) return
            refreshLayout.isRefreshing = false

            return
        }

        if (!UrlUtils.isHttpUrlFormRight(url!!)) {
            toast("链接错误")
            if (!isReload) return
            refreshLayout.isRefreshing = false

            return
        }

        if (isReload) {
            progressWebView.reload()
        } else {
            progressWebView?.loadUrl(url)
        }
    }


    /**
     * Simple names that end the superclass walk in invokeFragmentManagerNoteStateNotSaved.
     */
    private val activityClassName = arrayOf("Activity", "FragmentActivity")
    /**
     * Cached after the first successful lookup, so later calls skip reflection.
     */
    private var noteStateNotSavedMethod: Method? = null
    private var fragmentMgr: Any? = null

    /**
     * Returns the declared field of c made accessible, and throws NoSuchFieldException when c is
     * null or lacks the field.
     */
    private fun prepareField(c: Class<*>?, fieldName: String): Field? {
        var c: Class<*>? = c ?: throw NoSuchFieldException()
        try {
            val result = c!!.getDeclaredField(fieldName)
            result.isAccessible = true
            return result
        } finally {
            c = c!!.superclass
        }
    }

    //2.循环super
    private fun getDeclaredMethod(`object`: Any, methodName: String, vararg parameterTypes: Class<*>): Method? {
        var clazz: Class<*> = `object`.javaClass
        while (clazz != Any::class.java) {
            try {
                return clazz.getDeclaredMethod(methodName, *parameterTypes)
            } catch (e: Exception) {

            }

            clazz = clazz.superclass as Class<*>
        }
        return null
    }

    private fun invokeFragmentManagerNoteStateNotSaved() {
        //检查版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return
        }

        try {

            if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                noteStateNotSavedMethod!!.invoke(fragmentMgr)
                return
            }


            // 逐级去获得嵌套的Activity的mFragments字段

            var cls: Class<*> = javaClass

            // Climbs past WebHDActivity and BaseActivity until a class named Activity or
            // FragmentActivity is reached, the class expected to declare mFragments.
            do {
                // 获取父类
                cls = cls.superclass as Class<*>
            } while (activityClassName[0] != cls.simpleName && activityClassName[1] != cls.simpleName)

            val prepareResult = prepareField(cls, "mFragments") ?: return
            val mFragments = prepareResult

            // Reads this activity's fragment manager object; both it and the method are cached for
            // the next call.
            fragmentMgr = mFragments.get(this)
            if (fragmentMgr == null) {
                throw NullPointerException()
            }
            noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr!!, "noteStateNotSaved")
            if (noteStateNotSavedMethod != null) {

                noteStateNotSavedMethod!!.invoke(fragmentMgr)
            }
        } catch (e: Exception) {
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Runs after super so that noteStateNotSaved is invoked once the state has already been
        // written.
        invokeFragmentManagerNoteStateNotSaved()
    }

    override val isUsingBaseLayout: Boolean
        get() = false

    /**
     * 用来记录有过跳出和申请的标记
     */
    var isAdd: Boolean = true
    /**
     * 根据url处理互动积分和跳转
     *
     * @param url
     * @return 是否已跳转
     */
    fun parse(url: String): Boolean {
        // The record-list and customer pages are neither jumped to nor counted.
        if (url.contains("https://mirror.gtestin.cn/active/type/recordlist/index.html") || url.contains("https://mirror.gtestin.cn/active/common/js/customer/index.html")) return false
        if (url.contains("https://mirror.gtestin.cn/active/type/")) {
            try {
                // The type prefix is 38 characters long, so this takes the character right after
                // it; for ".../active/type/3/..." it is "3", which parses and re-enables the
                // request. A non-digit, or a URL too short, leaves isAdd false.
                val substring = url.substring(38, 39)
                Integer.parseInt(substring)
                isAdd = true
                Logger.e("打开开关")
            } catch (ignored: Throwable) {
                isAdd = false
            }

        }
        if (url.contains("https://mirror.gtestin.cn/active/type/recordlist/index.html") || url.contains("https://mirror.gtestin.cn/active/common/js/customer/index.html")) return false

        var isJump = false


        // URLs on this host are only passed to JumpHelper and never request points.
        if (url.contains("https://t.gtestin.cn")) {
            if (JumpHelper.compatJumpOther(this,url)) {
                isJump = true
            }
        } else {
            if (isAdd) {
                isAdd = false
                // Clearing the flag before the request keeps one request per re-enabling.
                requestAdd()
            }
        }

        // True only when JumpHelper reported a jump.
        return isJump
    }

    private fun requestAdd() {
        Logger.e("添加积分")
        HttpRequest.RequestBuilder("/ad/hudong_times").enqueue(RequestCallback(this))
    }

    /**
     * Steps back in history, then stops any load; errors are printed, not rethrown.
     */
    fun stopLoading() {
        try {
            progressWebView?.goBack()
            progressWebView?.stopLoading()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        if (progressWebView != null) {
            progressWebView.visibility = View.GONE
            // 延迟执行销毁
            val timeout = ViewConfiguration.getZoomControlsTimeout()
            DelayExecutor.delay(DelayedDestroy(this), timeout)
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        try {
            // Walks back through page history first; the activity finishes only when there is
            // none.
            if (progressWebView != null && progressWebView.canGoBack()) {
                progressWebView?.goBack()//返回上一页面
            } else {
                finish()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    companion object {

        /**
         * Supplies the "title" and "url" extras that onInitLayout and onInit read.
         */
        fun action(context: Context, url: String, title: String) {
            val intent = Intent(context, WebHDActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }
    }
}
