/*
 * The request callback, the dialog binder and the click action form a chain, each holding the one
 * before it as outer, so the action reaches the activity through outer.outer. The loading dialog
 * is shown on start and dismissed on end whatever the result. Success opens the full-screen poster
 * sheet; failure toasts the message.
 */
package com.jr.android.utils

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import app.feedback.EventBusManager
import app.feedback.QuickToast
import base.media.qrcode.util.QRCodeUtil
import com.jalvonia.www.R
import com.jr.android.BaseActivity
import com.jr.android.newModel.CommonShare
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.core.callback.DetailCallback
import org.alnotia.core.image.ImageLoader2
import org.alnotia.dialog.SearchDialog
import org.alnotia.utils.text.StringUtils
import org.alnotia.viewHolder.ViewHolder

/** The remote-area free-shipping poster (`web_view/free_goods_share`) of a share; it shows the share sheet. */
class ShareRemoteFreePostLoader(
    @JvmField val activity: BaseActivity,
    @JvmField val content: String,
    @JvmField val listener: (Int) -> Any?
) : DetailCallback<CommonShare>() {

    override fun onStart() = activity.loadingDialog.show("生成中")

    override fun suc(value: CommonShare) {
        SearchDialogBuilder(activity, R.layout.dialog_share_hungry, R.style.appTheme_Dialog)
            .animStyle(R.style.dialogAnimBottom2Up)
            .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .show(ShareRemoteFreePostBinder(this, value))
    }

    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, isParseError: Boolean) = activity.toast(msg)

    override fun onEnd() = activity.loadingDialog.dismiss()
}

/** Fills the poster: the picture, and the QR code of the link (or its picture). */
class ShareRemoteFreePostBinder(@JvmField val outer: ShareRemoteFreePostLoader, private val share: CommonShare) : (Dialog, ViewHolder) -> Unit {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        val activity = outer.activity
        holder.getImageView(R.id.bgIv)?.let { ImageLoader2.loadImage(activity, share.poster, it) }
        // The link behind the code is chosen here. With share.url empty, a QR code is drawn from
        // h5_url and h5_url is kept; otherwise share.url is loaded as the code's picture and kept.
        // Without a codeIv, the elvis falls back to h5_url.
        val url = holder.getImageView(R.id.codeIv)?.let { code ->
            if (StringUtils.isEmpty(share.url)) {
                code.setImageBitmap(QRCodeUtil.createQRCode(share.h5_url))
                share.h5_url
            } else {
                ImageLoader2.loadImage(activity, share.url, code)
                share.url
            }
        } ?: share.h5_url
        // contentCl is the area drawn into the poster image; a null link is passed on as an empty
        // string.
        holder.setOnClick(ShareRemoteFreePostClickAction(this, holder.getView(R.id.contentCl), url ?: ""),
            R.id.cancelTv, R.id.posterTv, R.id.wechatTv, R.id.wechatMomentsTv)
    }
}

/** The poster's targets: saved as an image, then to WeChat, Moments or the album. */
class ShareRemoteFreePostClickAction(
    @JvmField val outer: ShareRemoteFreePostBinder,
    private val contentCl: View?,
    private val url: String
) : (View, ViewHolder) -> Unit {
    override fun invoke(view: View, holder: ViewHolder) {
        val activity = outer.outer.activity
        val poster = contentCl
        // Without contentCl no target does anything, but the dialog is still dismissed below;
        // cancelTv matches no branch and only dismisses.
        if (poster != null) when (view.id) {
            R.id.wechatTv -> ShareDialog.saveScreenshot(activity, poster, url, ShareRemoteFreePostWechatListener(this))
            R.id.wechatMomentsTv -> ShareDialog.saveScreenshot(activity, poster, url, ShareRemoteFreePostMomentsListener(this))
            // posterTv only saves: saveScreenshot has already put the image in the album, so this
            // listener just signals and confirms.
            R.id.posterTv -> ShareDialog.saveScreenshot(activity, poster, url) {
                EventBusManager.send("ChangeCopy")
                QuickToast.show("保存成功")
            }
        }
        SearchDialog.dismiss()
    }
}
