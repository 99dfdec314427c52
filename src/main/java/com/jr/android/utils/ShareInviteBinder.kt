/*
 * Fills the invite-share dialog with a QR code of the item's url, a rounded cover from fileurl,
 * and the invite code text. The corner value is 10dp converted to pixels. It then routes six
 * buttons to a ShareInviteClick, which uses this binder's activity, data and listeners.
 */
package com.jr.android.utils

import android.view.View
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.core.image.ImageLoader2
import org.alnotia.utils.DensityUtils
import base.media.qrcode.util.QRCodeUtil
import com.jr.android.BaseActivity
import com.jr.android.newModel.ShareInviteItem2
import com.jalvonia.www.R

class ShareInviteBinder(val data: ShareInviteItem2,
                        val activity: BaseActivity,
                        val clickListener:((Int)->Unit)?,
                        val content:String?,
                        val listener:((String)->Unit)?): Function2<android.app.Dialog, ViewHolder, Unit> {
    override fun invoke(dialog: android.app.Dialog, holder: ViewHolder) {
        val contentCl = holder.getView<View>(R.id.contentCl)
        val coverIv = holder.getImageView(R.id.coverIv)

        val codeIv = holder.getImageView(R.id.codeIv)
        // codeIv and coverIv are asserted with !!, so the layout must contain both.
        codeIv!!.setImageBitmap(QRCodeUtil.createQRCode(data.url.toString()))
        ImageLoader2.loadRoundImage(activity, data.fileurl, DensityUtils.dip2px(activity, 10f).toInt(), coverIv!!)

        // moreTv is registered, but ShareInviteClick has no branch for it, so tapping it only
        // dismisses the dialog.
        holder.setText(R.id.inviteCodeTv, "邀请码："+data.invite_code)
                .setOnClick(ShareInviteClick(this, contentCl), R.id.wechatTv, R.id.wechatMomentsTv, R.id.qqTv, R.id.qqZoneTv, R.id.downloadTv, R.id.moreTv)
    }
}
