/*
 * Fills the hungry-share dialog's views from a CommonShare and the current user's profile, then
 * routes its buttons to a ShareHungryClick. The code URL chosen here goes into that click handler
 * for the screenshot step, and the binder is passed along so callbacks can reach the runnable's
 * activity.
 */
package com.jr.android.utils

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.text.StringUtils
import base.media.qrcode.util.QRCodeUtil
import com.jr.android.App
import com.jr.android.newModel.CommonShare
import com.jalvonia.www.R
import org.alnotia.core.widgets.ImageViewCircle

class ShareHungryDialogBinder(val share: CommonShare,
                              val runnable: ShareHungryRunnable): Function2<android.app.Dialog, ViewHolder, Unit> {
    override fun invoke(dialog: android.app.Dialog, holder: ViewHolder) {
        val codeIv = holder.getImageView(R.id.codeIv)
        // codeUrl is null when the layout has no codeIv. Otherwise, an empty share.url draws a QR
        // code of h5_url and returns h5_url. A non-empty url is loaded as an image and returned.
        val codeUrl = if (codeIv!=null){
            if (StringUtils.isEmpty(share.url)) {
                codeIv.setImageBitmap(QRCodeUtil.createQRCode(share.h5_url))
                share.h5_url
            } else {
                ImageLoader2.loadImage(runnable.activity, share.url, codeIv)
                share.url
            }
        }else null
        val coverIv = holder.getView<ImageViewCircle>(R.id.coverIv)
        coverIv?.apply {
            ImageLoader2.loadImage(runnable.activity, App.getInstance().userInfo().data.avatar, this)
        }
        val bgIv = holder.getView<ImageView>(R.id.bgIv)
        bgIv?.apply {
            ImageLoader2.loadImage(runnable.activity, share.poster, this)
        }
        val nameTv = holder.getView<TextView>(R.id.nameTv)
        nameTv?.apply {
            setText(App.getInstance().userInfo().data.nickname)
        }
        val contentCl = holder.getView<View>(R.id.contentCl)
        // cancelTv is registered too, but ShareHungryClick has no branch for it.
        holder.setOnClick(ShareHungryClick(this, contentCl, codeUrl), R.id.cancelTv, R.id.posterTv, R.id.wechatTv, R.id.wechatMomentsTv)
    }
}
