/*
 * Shows a share download's progress in the activity's loading dialog. A received file goes to
 * ShareDialog.requestDownloadSuc with the from key and the callback. A null file or an error shows
 * a save-failed toast, and onEnd closes the dialog.
 */
package com.jr.android.utils

import com.jr.android.BaseActivity
import app.feedback.QuickToast
import org.alnotia.http.callback.OnDownloadListener
import java.io.File

class ShareDownloadListener(
    private val activity: BaseActivity,
    private val from: String,
    private val listener: (String) -> Unit
) : OnDownloadListener() {

    override fun onLoading(key: String, bytesRead: Long, totalCount: Long, isDone: Boolean) {
        // Progress is shown as an integer percent: 512 of 2048 bytes gives 100 * 512 / 2048 = 25.
        activity.loadingDialog.show(String.format("分享%d%%", (100 * bytesRead / totalCount).toInt()))
    }

    override fun onResponse(file: File?) {
        if (file != null) {
            ShareDialog.requestDownloadSuc(activity, from, file, listener)
        } else {
            QuickToast.show("保存视频失败")
        }
    }

    /**
     * Failure prints the trace and tells the user. The dialog is closed in onEnd.
     */
    override fun onFailure(e: Throwable, isNetworkError: Boolean) {
        e.printStackTrace()
        QuickToast.show("保存视频失败")
    }

    override fun onEnd() {
        activity.loadingDialog.dismiss()
    }
}
