package com.social.share.wechat

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.jr.android.App
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import org.alnotia.core.utils.AppUtils
import org.alnotia.core.utils.ToastUtils
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Shares to WeChat (OpenSDK, App.api), QQ and Qzone (their apps' share screens). The listener gets 1 once the
 * share was handed to the other app; nothing when that app is missing (a toast says so).
 */
object WechatShareHelper {

    private const val QQ = "com.tencent.mobileqq"
    private const val QZONE = "com.qzone"
    private const val THUMB_SIZE = 150

    /** True when the app with this package is installed. */
    @JvmStatic
    fun checkInstall(packageName: String): Boolean = try {
        App.instance.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /** The image file at [path] to WeChat Moments ([content] as its description). */
    @JvmStatic
    fun imgToWechatMoments(content: String?, listener: ((Int) -> Any?)?, path: String) {
        if (!wechatReady()) return
        val bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            ToastUtils.toast("图片不存在")
            return
        }
        val message = WXMediaMessage(WXImageObject(bitmap))
        message.description = content
        message.thumbData = thumb(bitmap)
        send(message, SendMessageToWX.Req.WXSceneTimeline, "img", listener)
    }

    /** A link card to a WeChat friend. */
    @JvmStatic
    fun urlToWechatFriend(thumb: Bitmap?, title: String?, description: String?, url: String?, listener: ((Int) -> Any?)?) {
        if (!wechatReady()) return
        send(webpage(thumb, title, description, url), SendMessageToWX.Req.WXSceneSession, "webpage", listener)
    }

    /** A link card to WeChat Moments. */
    @JvmStatic
    fun urlToWechatMoments(title: String?, description: String?, url: String?, listener: ((Int) -> Any?)?) {
        if (!wechatReady()) return
        send(webpage(null, title, description, url), SendMessageToWX.Req.WXSceneTimeline, "webpage", listener)
    }

    /** The image files to a QQ friend. */
    @JvmStatic
    fun imgToQQFriends(listener: ((Int) -> Any?)?, vararg paths: String) =
        shareImages(ComponentName(QQ, "com.tencent.mobileqq.activity.JumpActivity"), "未安装QQ", listener, paths)

    /** The image files to a new Qzone post. */
    @JvmStatic
    fun imgToQQZone(listener: ((Int) -> Any?)?, vararg paths: String) =
        shareImages(ComponentName(QZONE, "com.qzonex.module.operation.ui.QZonePublishMoodActivity"), "未安装QQ空间", listener, paths)

    private fun wechatReady(): Boolean {
        if (App.api.isWXAppInstalled) return true
        ToastUtils.toast("未安装微信")
        return false
    }

    private fun webpage(thumb: Bitmap?, title: String?, description: String?, url: String?): WXMediaMessage {
        val message = WXMediaMessage(WXWebpageObject(url ?: ""))
        message.title = title
        message.description = description
        if (thumb != null) message.thumbData = thumb(thumb)
        return message
    }

    private fun send(message: WXMediaMessage, scene: Int, type: String, listener: ((Int) -> Any?)?) {
        val req = SendMessageToWX.Req()
        req.transaction = type + System.currentTimeMillis()
        req.message = message
        req.scene = scene
        if (App.api.sendReq(req)) listener?.invoke(1)
    }

    /** A small JPEG of the bitmap for the share card (WeChat limits thumbnails to 32 KB). */
    private fun thumb(bitmap: Bitmap): ByteArray {
        val scale = THUMB_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height, 1)
        val small = Bitmap.createScaledBitmap(bitmap, maxOf((bitmap.width * scale).toInt(), 1), maxOf((bitmap.height * scale).toInt(), 1), true)
        val out = ByteArrayOutputStream()
        small.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }

    private fun shareImages(component: ComponentName, missing: String, listener: ((Int) -> Any?)?, paths: Array<out String>) {
        if (!checkInstall(component.packageName)) {
            ToastUtils.toast(missing)
            return
        }
        val context = App.instance
        val uris = ArrayList(paths.map { AppUtils.fileUri(context, File(it)) })
        if (uris.isEmpty()) return
        val intent = if (uris.size == 1) Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        else Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        intent.type = "image/*"
        intent.component = component
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            context.startActivity(intent)
            listener?.invoke(1)
        } catch (e: Exception) {
            ToastUtils.toast("分享失败")
        }
    }
}
