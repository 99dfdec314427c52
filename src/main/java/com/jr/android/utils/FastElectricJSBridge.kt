package com.jr.android.utils

import android.app.Activity
import android.webkit.JavascriptInterface

/**
 * The functions the EV-charging pages call as `window.dadaInfo`. Page requests that need the screen
 * go to [callback] on the main thread with [ACTION_SCAN] (scan a charger's QR code; the result goes
 * back to the page's showCodeResult) or [ACTION_CLOSE]. A header the page hands over ([key]/[value])
 * is sent with the pages loaded afterwards.
 */
class FastElectricJSBridge(private val activity: Activity, private val callback: (String) -> Any?) {

    var key: String? = null
        private set
    var value: String? = null
        private set

    @JavascriptInterface
    fun startScan() = post(ACTION_SCAN)

    @JavascriptInterface
    fun closePage() = post(ACTION_CLOSE)

    @JavascriptInterface
    fun setHeader(key: String?, value: String?) {
        this.key = key?.takeIf { it.isNotEmpty() }
        this.value = value ?: ""
    }

    private fun post(action: String) = activity.runOnUiThread { callback(action) }

    companion object {
        const val ACTION_SCAN = "scan"
        const val ACTION_CLOSE = "close"
    }
}
