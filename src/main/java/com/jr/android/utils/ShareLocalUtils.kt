/*
 * Both public entry points drop a null context and check that WeChat is present, by an install
 * check or a launch intent. They build an intent with NEW_TASK and route it through start, which
 * turns a failed launch into a toast instead of a thrown exception.
 */
package com.jr.android.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.alnotia.core.utils.AppUtils
import org.alnotia.core.utils.ToastUtils
import java.io.File

/** Hands local files and the user over to the WeChat app through system intents. */
object ShareLocalUtils {

    private const val WECHAT = "com.tencent.mm"

    /** Sends the image files at [paths] to a WeChat chat (WeChat's own share screen picks the chat). */
    @JvmStatic
    fun imgToWechat(context: Context?, vararg paths: String) {
        context ?: return
        if (!isInstalled(context)) {
            ToastUtils.toast("未安装微信")
            return
        }
        // Paths whose files do not exist are dropped before conversion; for example, two paths
        // with one missing give one URI and so a single-image ACTION_SEND.
        val uris = ArrayList<Uri>(paths.filter { File(it).exists() }.map { AppUtils.fileUri(context, File(it)) })
        if (uris.isEmpty()) {
            ToastUtils.toast("图片不存在")
            return
        }
        val intent = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.type = "image/*"
        intent.component = ComponentName(WECHAT, "com.tencent.mm.ui.tools.ShareImgUI")
        // NEW_TASK lets a non-Activity context start the screen; the read grant is what lets
        // WeChat open the URIs.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        start(context, intent)
    }

    /** Opens the WeChat app. */
    @JvmStatic
    fun openWechat(context: Context?) {
        context ?: return
        val intent = context.packageManager.getLaunchIntentForPackage(WECHAT)
        if (intent == null) {
            ToastUtils.toast("未安装微信")
            return
        }
        start(context, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * getPackageInfo throws when the package is missing, so any exception counts as not installed.
     */
    private fun isInstalled(context: Context): Boolean = try {
        context.packageManager.getPackageInfo(WECHAT, 0)
        true
    } catch (e: Exception) {
        false
    }

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.toast("打开微信失败")
        }
    }
}
