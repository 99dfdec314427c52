package app.main.base.ui.screen

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.jr.android.ui.web.WebFastElectricActivity
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Chrome client of the charging pages: a file input of the page opens the system picker; the chosen
 * file comes back through the screen's onActivityResult (FILE_CHOOSER_RESULT_CODE).
 */
class WebChromeClientImpl(private val activity: WebFastElectricActivity) : WebChromeClient() {

    override fun openFileChooser(callback: ValueCallback<Uri>?, acceptType: String?, capture: String?) {
        activity.mUploadMessage = callback
        pick(acceptType)
    }

    override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>?,
                                   params: FileChooserParams?): Boolean {
        activity.mUploadMsgForAndroid5 = callback
        // the screen answers through mUploadMessage first: a cancelled pick reaches the page as null
        activity.mUploadMessage = ValueCallback { uri -> callback?.onReceiveValue(uri?.let { arrayOf(it) }) }
        pick(params?.acceptTypes?.firstOrNull())
        return true
    }

    private fun pick(acceptType: String?) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(if (acceptType.isNullOrEmpty()) "*/*" else acceptType)
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择文件"), activity.FILE_CHOOSER_RESULT_CODE)
        } catch (e: ActivityNotFoundException) {
            activity.mUploadMessage?.onReceiveValue(null)
            activity.mUploadMessage = null
            activity.toast("没有可选择文件的应用")
        }
    }
}
