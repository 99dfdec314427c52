package com.jr.android.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import app.feedback.AppUserPrefs
import com.tencent.smtt.sdk.WebView
import org.alnotia.core.utils.ToastUtils
import org.alnotia.utils.ClipboardHelper

/**
 * The app's functions for its H5 pages, added to the WebView as `window.android`. Calls come on a
 * background thread; view work is posted to the main thread.
 */
class JsBridge @JvmOverloads constructor(
        private val activity: Activity,
        private val webView: WebView?,
        private val statusView: View? = null
) {

    /** The signed-in user's id ("" when signed out). */
    @JavascriptInterface
    fun getUserId(): String = AppUserPrefs.getValue("appUserID", "")

    @JavascriptInterface
    fun copy(text: String?) = activity.runOnUiThread { ClipboardHelper.copyTxt(activity, text, "复制成功") }

    @JavascriptInterface
    fun toast(msg: String?) = ToastUtils.toast(msg)

    /** Back in the page history, or closes the page at its start. */
    @JavascriptInterface
    fun goBack() = activity.runOnUiThread {
        if (webView != null && webView.canGoBack()) webView.goBack() else activity.finish()
    }

    @JavascriptInterface
    fun close() = activity.runOnUiThread { activity.finish() }

    /** Colours the bar behind the status bar (pages with a coloured header), e.g. "#FF5000". */
    @JavascriptInterface
    fun setStatusBarColor(color: String?) {
        val view = statusView ?: return
        val parsed = try {
            Color.parseColor(color)
        } catch (e: Exception) {
            return
        }
        activity.runOnUiThread { view.setBackgroundColor(parsed) }
    }
}
