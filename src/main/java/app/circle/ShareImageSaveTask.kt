/*
 * Async task that saves a bitmap as fileName plus ".jpg" through ImageUtils.saveBitmap in its
 * background step. On success it closes the fragment's loading dialog and passes the returned
 * string to the callback. On error it shows a toast and closes the dialog, and the callback is
 * never called.
 */
package app.circle

import android.graphics.Bitmap
import com.jr.android.ui.circle.CircleItemFragment1
import com.jr.android.utils.ImageUtils
import org.alnotia.async.callback.AsyncTaskCallback

class ShareImageSaveTask(
    private val fragment: CircleItemFragment1,
    private val bitmap: Bitmap?,
    private val fileName:String,
    private val callback : (result : String?) -> Unit) : AsyncTaskCallback<String>{

    override fun onASync(): String {
        // The bitmap is asserted non-null here even though the constructor accepts null.
        return ImageUtils.saveBitmap(fragment.activity, bitmap!!,"$fileName.jpg")
    }

    override fun onAccept(value: String) {
        fragment.loadingDialog.dismiss()
        callback.invoke(value)
    }

    override fun onError(error: Exception) {
        fragment.toast("图片保存失败")
        fragment.loadingDialog.dismiss()
    }


}
