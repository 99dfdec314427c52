package com.jr.android.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import app.feedback.QuickToast
import com.jalvonia.www.R
import com.jr.android.App
import com.jr.android.BaseActivity
import com.jr.android.newModel.ShareInviteItem2
import com.social.share.wechat.WechatShareHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.image.ImageLoader2
import org.alnotia.dialog.SearchDialog
import org.alnotia.http.HttpRequest
import org.alnotia.utils.ClipboardHelper
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The app's share sheets: the invite poster, images, a link, the remote-area free-shipping poster and
 * the mini program card; and the two steps under them, a view saved as an image (saveScreenshot) and
 * a video fetched before it is shared (requestDownload).
 */
object ShareDialog {

    /** One target of a share sheet: from is "wechat", "wechatMoments", "qq", "download" or "more"; type what is shared. */
    class Model(val from: String, val type: String, @DrawableRes val icon: Int, val label: String)

    /** The targets of a share sheet as a row of icons. */
    class Adapter : BaseAdapter<Model>(R.layout.item_share_target) {
        override fun onBindData(holder: BaseViewHolder, position: Int, itemData: Model, viewType: Int) {
            holder.setImg(R.id.iconIv, itemData.icon)
                .setText(R.id.labelTv, itemData.label)
        }
    }

    /** The mini program the card opens (the app's own, placeholders until it has one). */
    private const val MINI_PROGRAM_USER_NAME = "YOUR_MINI_PROGRAM_ID"
    private const val MINI_PROGRAM_PATH = "pages/index/index"

    /** The invite poster [data]; [listener] hears 1 once it went out. */
    @JvmStatic
    fun share(activity: BaseActivity, title: String, data: ShareInviteItem2, listener: (Int) -> Unit) {
        SearchDialogBuilder(activity, R.layout.dialog_share_invite, R.style.appTheme_Dialog)
            .animStyle(R.style.dialogAnimBottom2Up)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .show(ShareInviteBinder(data, activity, null, title, { listener(1) }))
    }

    /** The image files at [paths] to WeChat, Moments or QQ; [listener] hears 1 once they went out. */
    @JvmStatic
    fun shareImg(activity: Activity?, title: String, listener: (Int) -> Unit, vararg paths: String) {
        activity ?: return
        if (paths.isEmpty()) {
            QuickToast.show("没有可分享的图片")
            return
        }
        SearchDialogBuilder(activity, R.layout.dialog_share, R.style.appTheme_Dialog)
            .animStyle(R.style.dialogAnimBottom2Up)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .gravity(Gravity.BOTTOM)
            .onInit { dialog, holder ->
                holder.setText(R.id.titleTv, title).setText(R.id.contentTv, "分享 ${paths.size} 张图片")
                    .setOnClick({ _, _ -> dialog.dismiss() }, R.id.cancelTv)
            }
            .show(ShareImgClickHandler(listener, activity, arrayOf(*paths), null, title))
    }

    /** A link card ([title], [description], the [cover] as its picture) to WeChat or Moments, or the link copied. */
    @JvmStatic
    fun shareUrl(activity: Activity, title: String?, description: String?, cover: String?, url: String?, listener: (Int) -> Unit) {
        SearchDialogBuilder(activity, R.layout.dialog_share, R.style.appTheme_Dialog)
            .animStyle(R.style.dialogAnimBottom2Up)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .gravity(Gravity.BOTTOM)
            .show { _, holder ->
                holder.setText(R.id.titleTv, title).setText(R.id.contentTv, url)
                holder.setText(R.id.downloadTv, "复制链接")
                holder.setOnClick({ view, _ ->
                    when (view.id) {
                        R.id.wechatTv -> if (cover.isNullOrEmpty()) {
                            WechatShareHelper.urlToWechatFriend(null, title, description, url) { listener(it) }
                        } else {
                            ImageLoader2.loadUrlAsBitmap(activity, cover) { thumb ->
                                WechatShareHelper.urlToWechatFriend(thumb, title, description, url) { listener(it) }
                            }
                        }
                        R.id.wechatMomentsTv -> WechatShareHelper.urlToWechatMoments(title, description, url) { listener(it) }
                        R.id.downloadTv -> ClipboardHelper.copyTxt(activity, url, "链接已复制")
                        R.id.qqTv, R.id.qqZoneTv, R.id.moreTv -> QuickToast.show("敬请期待")
                    }
                    SearchDialog.dismiss()
                }, R.id.wechatTv, R.id.wechatMomentsTv, R.id.qqTv, R.id.qqZoneTv, R.id.downloadTv, R.id.moreTv, R.id.cancelTv)
            }
    }

    /** The poster of the remote-area free shipping (`web_view/free_goods_share`) to WeChat, Moments or QQ. */
    @JvmStatic
    fun shareRemoteFreePost(activity: BaseActivity, title: String, listener: (Int) -> Any?) {
        HttpRequest.RequestBuilder("web_view/free_goods_share")
            .binder(activity)
            .enqueue(ShareRemoteFreePostLoader(activity, title, listener))
    }

    /** The app's mini program as a card to a WeChat friend. */
    @JvmStatic
    fun shareMiniProgram() {
        val app = App.instance
        if (!app.packageManager.let { pm -> runCatching { pm.getPackageInfo("com.tencent.mm", 0) }.isSuccess }) {
            QuickToast.show("未安装微信")
            return
        }
        val program = WXMiniProgramObject()
        program.webpageUrl = HttpRequest.fullUrl("")
        program.userName = MINI_PROGRAM_USER_NAME
        program.path = MINI_PROGRAM_PATH
        val message = WXMediaMessage(program)
        message.title = app.applicationInfo.loadLabel(app.packageManager).toString()
        message.description = "邀请你一起省钱"
        BitmapFactory.decodeResource(app.resources, R.mipmap.ic_launcher)?.let { message.thumbData = thumb(it) }
        val req = SendMessageToWX.Req()
        req.transaction = "miniProgram" + System.currentTimeMillis()
        req.message = message
        req.scene = SendMessageToWX.Req.WXSceneSession
        App.api.sendReq(req)
    }

    /**
     * Draws [view] as it shows into an image saved in the app's image cache (named after [url]) and
     * put in the album; [listener] gets the file's path.
     */
    @JvmStatic
    fun saveScreenshot(activity: BaseActivity, view: View, url: String?, listener: (String) -> Any?) {
        val bitmap = if (view.width > 0 && view.height > 0) {
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also {
                val canvas = Canvas(it)
                canvas.drawColor(Color.WHITE)
                view.draw(canvas)
            }
        } else null
        ShareScreenshotImg(activity, url ?: "", null) { path ->
            ImageUtils.updateToSystemAlbum(activity, path, true)
            listener(path)
        }.invoke(bitmap)
    }

    /** Fetches the video at [url] (into the download cache) and hands it to [from] (requestDownloadSuc). */
    @JvmStatic
    fun requestDownload(activity: BaseActivity, from: String, url: String, listener: (Any?) -> Unit) {
        HttpRequest.RequestBuilder(url)
            .binder(activity)
            .get()
            .downloadBreakpoint(true)
            .enqueue(ShareDownloadListener(activity, from, listener))
    }

    /** The fetched video [file] to WeChat or QQ, or kept in the album ("download"); [listener] gets its path. */
    @JvmStatic
    fun requestDownloadSuc(activity: BaseActivity, from: String, file: File, listener: (String) -> Unit) {
        when (from) {
            "wechat" -> ShareLocalUtils.imgToWechat(activity, file.absolutePath)
            "qq" -> WechatShareHelper.imgToQQFriends(null, file.absolutePath)
            "download" -> {
                ImageUtils.updateToSystemAlbum(activity, file.absolutePath, false)
                QuickToast.show("已保存到相册")
            }
        }
        listener(file.absolutePath)
    }

    private fun thumb(bitmap: Bitmap): ByteArray {
        val small = Bitmap.createScaledBitmap(bitmap, 150, 150 * bitmap.height / bitmap.width.coerceAtLeast(1), true)
        val out = ByteArrayOutputStream()
        small.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.toByteArray()
    }
}
