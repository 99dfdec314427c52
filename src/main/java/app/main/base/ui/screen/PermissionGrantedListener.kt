package app.main.base.ui.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import com.jr.android.ui.web.WebFastElectricActivity
import com.yanzhenjie.permission.Action

/**
 * Camera allowed: opens a barcode scanner (the zxing scan intent); its "SCAN_RESULT" comes back to the
 * screen's onActivityResult (SCANNER_CODE) and on to the page.
 */
class PermissionGrantedListener(private val activity: WebFastElectricActivity) : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
        val intent = Intent("com.google.zxing.client.android.SCAN").putExtra("SCAN_MODE", "QR_CODE_MODE")
        try {
            activity.startActivityForResult(intent, activity.SCANNER_CODE)
        } catch (e: ActivityNotFoundException) {
            activity.toast("未找到扫码应用")
        }
    }
}
