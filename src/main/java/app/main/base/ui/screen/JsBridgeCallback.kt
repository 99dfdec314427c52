package app.main.base.ui.screen

import com.jr.android.ui.web.WebFastElectricActivity
import com.jr.android.utils.FastElectricJSBridge

/** Requests of the charging pages: scan a charger's code (camera permission first) or close the pages. */
class JsBridgeCallback(private val activity: WebFastElectricActivity) : (String) -> Unit {
    override fun invoke(action: String) {
        when (action) {
            FastElectricJSBridge.ACTION_SCAN -> activity.requestCameraPermission()
            FastElectricJSBridge.ACTION_CLOSE -> activity.finish()
        }
    }
}
