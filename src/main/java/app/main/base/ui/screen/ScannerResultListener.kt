package app.main.base.ui.screen

import android.content.Intent
import com.jalvonia.www.R
import com.jr.android.ui.web.WebFastElectricActivity
import com.tencent.smtt.sdk.WebView
import org.json.JSONObject

/**
 * A charger's code scanned elsewhere (event SCANNER_SUCCESS, the code in "SCAN_RESULT" or "result"):
 * handed to the page's showCodeResult, as a scan started from the page is.
 */
class ScannerResultListener(private val activity: WebFastElectricActivity) : (String, Intent) -> Boolean {
    override fun invoke(action: String, intent: Intent): Boolean {
        val code = intent.getStringExtra("SCAN_RESULT") ?: intent.getStringExtra("result") ?: return false
        val json = JSONObject().put("result", code)
        activity.findViewById<WebView>(R.id.progressWebView)?.loadUrl("javascript: showCodeResult($json)")
        return true
    }
}
