/*
 * Serves as the dialog callback that links a share sheet's five buttons to the image paths. The
 * WeChat button sends every path through ShareLocalUtils. QQ and Moments go through
 * WechatShareHelper with listener. Download and more only post ChangeCopy and show a toast. Every
 * click, whether a branch matched or not, dismisses the dialog afterward.
 */
package com.jr.android.utils

import android.app.Dialog
import android.content.Context
import com.social.share.wechat.WechatShareHelper
import com.jalvonia.www.R
import app.feedback.EventBusManager
import app.feedback.QuickToast
import org.alnotia.dialog.SearchDialog
import org.alnotia.viewHolder.ViewHolder

class ShareImgClickHandler(private val listener: (Int) -> Unit,
        private val context: Context, private val paths: Array<String>,
        private val clickListener: ((Int) -> Unit)?,
        private val content: String
) : (Dialog, ViewHolder) -> Unit {

    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setOnClick({ view, _ ->
            when (view.id) {
                R.id.wechatTv -> {
                    // Only this branch calls listener directly, with 1, and it posts no ChangeCopy
                    // event.
                    listener(1)
                    ShareLocalUtils.imgToWechat(context, *paths)
                }
                R.id.qqTv -> {
                    EventBusManager.send("ChangeCopy")
                    WechatShareHelper.imgToQQFriends(listener, *paths)
                }
                R.id.wechatMomentsTv -> {
                    EventBusManager.send("ChangeCopy")
                    // Without a click listener the first image is shared directly
                    clickListener?.invoke(1) ?: run {
                        // paths[0] requires at least one path; an empty array throws here.
                        WechatShareHelper.imgToWechatMoments(content, listener, paths[0])
                    }
                }
                // This branch only reports success; nothing is saved in this handler.
                R.id.downloadTv -> {
                    EventBusManager.send("ChangeCopy")
                    QuickToast.show("保存成功")
                }
                R.id.moreTv -> {
                    EventBusManager.send("ChangeCopy")
                    QuickToast.show("敬请期待")
                }
            }
            SearchDialog.dismiss()
        }, R.id.wechatTv, R.id.wechatMomentsTv, R.id.qqTv, R.id.downloadTv, R.id.moreTv)
    }
}
