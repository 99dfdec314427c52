/*
 * Takes a rendered Bitmap and saves it in DelayExecutor's async step through
 * ImageUtils.saveBitmap, keeping a loading dialog up while it works. The saved value is then
 * reported to successListener. The file name is the MD5 string of url plus ".png", so the same url
 * always yields the same name. A null bitmap only shows a toast. A save error shows a toast,
 * closes the dialog and calls failedListener.
 */
package com.jr.android.utils

import android.graphics.Bitmap
import com.ali.auth.third.core.util.CommonUtils
import com.jr.android.BaseActivity
import org.alnotia.async.DelayExecutor
import org.alnotia.async.callback.AsyncTaskCallback
import org.alnotia.utils.encrypt.Md5Utils

class ShareScreenshotImg(
    private val activity: BaseActivity,
    private val url: String,
    private val failedListener: (() -> Unit)?,
    private val successListener: ((String) -> Unit)?
) : (Bitmap?) -> Unit {

    override fun invoke(img: Bitmap?) {
        if (img != null) {
            activity.loadingDialog.show("生成中")
            DelayExecutor.action(object : AsyncTaskCallback<String> {
                override fun onASync(): String {
                    return ImageUtils.saveBitmap(
                        activity,
                        img, String.format("%s.png", Md5Utils.getMD5String(url))
                    )
                }

                // On both outcomes the dialog is dismissed before the listener runs.
                override fun onAccept(value: String) {
                    activity.loadingDialog.dismiss()
                    successListener?.invoke(value)
                }

                override fun onError(e: Exception) {
                    CommonUtils.toast("图片保存失败")
                    activity.loadingDialog.dismiss()
                    failedListener?.invoke()
                }
            })
        } else {
            CommonUtils.toast("生成海报失败")
        }
    }
}
