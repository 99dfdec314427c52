/*
 * Hosts a web page in a pull-to-refresh WebView and sends links that are not valid http URLs to
 * other apps instead of loading them. Setup registers two JavaScript objects and a client that
 * saves each finished page URL into baseUrl, so a pull-to-refresh reloads the last finished page.
 * Both start(url) and the WebView's URL-override listener pass URLs through compatJumpOther, and a
 * true result means the URL was handed off and the WebView stops loading. The back press walks
 * WebView history except on two listed pages.
 */
package com.jr.android.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.SparseArray
import android.view.View
import android.view.ViewConfiguration
import android.webkit.JavascriptInterface

import lib.base.util.UrlUtils
import org.alnotia.core.service.AwakeCallback
import app.res.core.route.RouteInfo
import lib.common.res.route.RouteRequest
import lib.core.res.jump.JumpHelper
import org.alnotia.core.utils.ToastUtils

import com.orhanobut.logger.Logger

import com.jr.android.utils.JsBridge
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.jalvonia.www.R

import java.util.HashMap

import kotlinx.android.synthetic.main.app_fragment_web.*

import org.alnotia.core.base.fragments.ThemeFragment
import org.alnotia.widget.panel.ActivityPanel

@SuppressLint("ValidFragment")
open class WebFragment(@JvmField var baseUrl: String? = "") : ThemeFragment() {

    private var isRefreshEnable: Boolean = true

    /**
     * Built on first use; activity!! throws if the fragment is detached at that moment.
     */
    private val isOkDialog: ActivityPanel by lazy {
        ActivityPanel(activity!!)
    }

    private var webViewClient: WebViewClient? = null

    lateinit var navigationJsObject: NavigationJsObject

    /**
     * Filled with keys 1 to 6 on each start(); the same keys are reused, so repeated calls
     * overwrite entries rather than add more.
     */
    private val jumpUrl = SparseArray<String>()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onInitLayout() {
    }

    override fun onDestroyView() {
        // The local copy is captured by the delayed lambda, so the same view is destroyed even
        // after the fragment's view is gone.
        val webView = progressWebView
        if (webView != null) {
            webView.visibility = View.GONE

            val delayMillis: Long = ViewConfiguration.getZoomControlsTimeout().toLong()
            Handler().postDelayed({ webView.destroy() }, delayMillis)
        }
        super.onDestroyView()
    }

    override fun onBindListener() {
        // Pull-to-refresh restarts with baseUrl, which onPageFinished keeps set to the last
        // finished URL.
        refreshLayout.setOnRefreshListener { start(baseUrl, true) }
        refreshLayout.isEnabled = this.isRefreshEnable
        progressWebView.setLoadEndListener { refreshLayout?.isRefreshing = false }
        // A true return from compatJumpOther tells the WebView not to load the URL itself.
        progressWebView.setShouldOverrideUrlLoadingListener { url -> compatJumpOther(url) }
    }

    override fun onInit() {
        val activity=activity!!
        navigationJsObject = NavigationJsObject(activity)
        progressWebView.settings.setUserAgent("juZheAndroid")
        progressWebView.addJavascriptInterface(navigationJsObject,"czb")
        progressWebView.addJavascriptInterface(JsBridge(activity!!,progressWebView),"android")

        webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Keeps baseUrl in step with in-page navigation, so refresh and later start()
                // calls use the current page.
                baseUrl = url
            }
        }
        progressWebView.setWebViewClient(webViewClient)
    }


    override fun start() {
        jumpUrl.apply {
            put(1, "taobao")
            put(2, "tbopen")
            put(3, "dianping")
            put(4, "alipay")
            put(5, "weixin")
            put(6, "pinduoduo")
        }
        // With the empty default from getInstance(), nothing loads until start(url) is called.
        if (!baseUrl.isNullOrEmpty())
            start(baseUrl, false)
    }


    /**
     *
     * @return Boolean 返回true，表示需要交给第三方调度，false则应用在WebView内重定向
     */
    private fun compatJumpOther(url: String): Boolean {
        // Valid http URLs stay in the WebView (false); only other schemes go on to be handed off.
        if (UrlUtils.isHttpUrlFormRight(url!!)) return false

        val activity = activity
        if (activity != null) {
            if (url.startsWith("taobao")) {
                //淘宝特殊处理
                val info = RouteInfo().apply {
                    is_tb_atuh = 1
                    type = "3"
                    path = "AwakeTbApp"
                    this.url = url.replaceFirst("taobao","https")
                }

                (RouteRequest("AwakeTbApp").navigationObj() as AwakeCallback).aWake(activity,info)
            } else {
                //其他第三方APP唤起
                val uri = Uri.parse(url)
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.flags = Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED or Intent.FLAG_ACTIVITY_NEW_TASK
                // The intent starts only if some activity resolves it; if none does, nothing
                // opens, but true is still returned.
                val info = activity.packageManager.queryIntentActivities(intent, 0)
                if (!info.isEmpty()) {
                    try {
                        Logger.e("正在赶往其他APP")
                        activity.startActivity(intent)
                        Logger.e("已成功到达")
                    } catch (e: Exception) {
                        Logger.e("道路中断，失去目标：${e.message}")
                        toast("未安装相关的APP")
                    }
                }
            }
        }
        //手动停止WebView请求
        stopLoading()
        return true
    }

    /**
     * @return Boolean 返回true，表示WebView已处理返回
     */
    fun onBackPressed(): Boolean {
        // A true return means the press was used for history or an exception was caught; false
        // leaves the host to handle it.
        try {
            // 这两个页面不在WebView内回退
            if (progressWebView != null && progressWebView.canGoBack()
                && !progressWebView.url.startsWith("http://mall.example/seller/app/loading")
                && !progressWebView.url.startsWith("http://mall.example/seller//app/toAppSingleDetail")
            ) {
                progressWebView.goBack()
                return true
            }
            return false
        } catch (e: Exception) {
        }
        return true
    }

    fun parse(url: String): Boolean {
        return JumpHelper.compatJumpOther(activity!!, url)
    }


    class NavigationJsObject(var activity: Activity) {

        /**
         * Filled by page script through setExtraInfoHead; a repeated key replaces the earlier
         * value.
         */
        val headerParams = HashMap<String, String>()

        /**
         * 保存Web传入的扩展请求头
         */
        @JavascriptInterface
        fun setExtraInfoHead(key: String, value: String) {
            headerParams[key] = value
        }

        @JavascriptInterface
        fun startNavigate(startLat: String, startLng: String, endLat: String, endLng: String) {
            // Only checks that all four coordinates are present and shows a toast if any is
            // missing.
            if (startLat.isNullOrEmpty() || startLng.isNullOrEmpty() || endLat.isNullOrEmpty() || endLng.isNullOrEmpty()) {
                ToastUtils.toast("位置数据异常")
                return
            }
        }
    }

    /**
     * 刷新状态
     */
    fun refreshEnable(isEnable: Boolean, isReload: Boolean = false) {
        // The flag is kept so that onBindListener can apply it if the layout is bound later.
        isRefreshEnable = isEnable
        refreshLayout?.isEnabled = isEnable
    }

    fun start(url: String?, isReload: Boolean = false) {
        // Saved before validation, so even an empty or rejected URL becomes the refresh target.
        this.baseUrl = url
        // 如果链接有问题，就不用访问了
        if (url.isNullOrEmpty()) {
            toast("链接不能为空")
        } else {
            if (compatJumpOther(url)) return
            if (UrlUtils.isHttpUrlFormRight(url)) {
                if (isReload) {
                    // Reloads the WebView's current page, not the url argument.
                    progressWebView.reload()
                } else {
                    progressWebView?.loadUrl(url)
                }
                return
            } else {
                toast("链接错误")
            }
        }
        // Reached only on an empty or invalid URL; it stops a pull-to-refresh spinner that no page
        // load would clear.
        if (isReload) refreshLayout.isRefreshing = false
    }

    /**
     * 停止WebView加载
     */
    fun stopLoading() {
        try {
            progressWebView?.stopLoading()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onResultLayoutResId() = R.layout.app_fragment_web


    companion object {

        fun getInstance(): WebFragment {
            return getInstance("")
        }

        fun getInstance(baseUrl: String): WebFragment {
            return WebFragment(baseUrl)
        }
    }


}
