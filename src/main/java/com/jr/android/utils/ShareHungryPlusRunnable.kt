/*
 * Shows a share dialog for a CommonShare, filling a code image and a poster background, then
 * wiring the share buttons. The code image is either a QR code built from h5_url or an image
 * loaded from share.url, and whichever string was used is kept as url. Each share button passes
 * the contentCl view and that url to ShareDialog.saveScreenshot. Its callback value is then either
 * confirmed with a toast, sent to WeChat, or sent to WeChat Moments with content and
 * wechatMomentsListener.
 */
package com.jr.android.utils

import android.view.View
import android.widget.ImageView
import com.jr.android.BaseActivity
import com.jr.android.newModel.CommonShare
import com.social.share.wechat.WechatShareHelper
import com.jalvonia.www.R
import base.media.qrcode.util.QRCodeUtil
import app.feedback.EventBusManager
import app.feedback.QuickToast
import org.alnotia.dialog.SearchDialog
import lib.core.dialog.builder.SearchDialogBuilder
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.text.StringUtils

class ShareHungryPlusRunnable(
    private val share: CommonShare?,
    private val activity: BaseActivity,
    private val content: String,
    private val wechatMomentsListener: (Int) -> Unit
) : Runnable {

    override fun run() {
        // With no share data nothing is shown, so the lambdas below can use share without null
        // checks.
        if (share == null) {
            return
        }
        SearchDialogBuilder(activity, R.layout.dialog_share_hungry_plus, R.style.appTheme_Dialog)
                .animStyle(R.style.dialogAnimBottom2Up)
                .size(-1, -1).show({ dialog, holder ->
                    val url: String? = holder.getImageView(R.id.codeIv)?.run {
                        // An empty share.url selects the generated code: for share.url "" the
                        // bitmap is built from h5_url and url becomes h5_url.
                        if (StringUtils.isEmpty(share.url)) {
                            setImageBitmap(QRCodeUtil.createQRCode(share.h5_url))
                            share.h5_url
                        } else {
                            ImageLoader2.loadImage(activity, share.url, this)
                            share.url
                        }
                    }
                    holder.getView<View>(R.id.bgIv)?.run {
                        ImageLoader2.loadImage(activity, share.poster, this as ImageView)
                    }
                    val contentCl = holder.getView<View>(R.id.contentCl)
                    // cancelTv is registered but matches no branch, so clicking it only dismisses
                    // the dialog.
                    holder.setOnClick({ view, _ ->
                        view.run {
                            when (id) {
                                // The !! assertions require contentCl and codeIv to exist in the
                                // layout; if either is missing, the click throws.
                                R.id.posterTv -> ShareDialog.saveScreenshot(activity, contentCl!!, url!!, {
                                    EventBusManager.send("ChangeCopy")
                                    QuickToast.show("保存成功")
                                })
                                R.id.wechatTv -> ShareDialog.saveScreenshot(activity, contentCl!!, url!!, {
                                    ShareLocalUtils.imgToWechat(activity, it)
                                })
                                R.id.wechatMomentsTv -> ShareDialog.saveScreenshot(activity, contentCl!!, url!!, {
                                    EventBusManager.send("ChangeCopy")
                                    WechatShareHelper.imgToWechatMoments(content, wechatMomentsListener, it)
                                })
                            }
                        }
                        SearchDialog.dismiss()
                    }, R.id.cancelTv, R.id.posterTv, R.id.wechatTv, R.id.wechatMomentsTv)
                })

    }
}
