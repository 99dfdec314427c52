/*
 * Binds a video share dialog. It sets the title, hides the content text and wires five buttons to
 * actions for one video url. Tapping an id routes to ShareDialog.requestDownload with a "wechat",
 * "qq" or "download" tag, to WechatShareHelper for moments, or to a placeholder toast. The same
 * listener is passed into every share or download call.
 */
package com.jr.android.utils

import android.app.Dialog
import android.view.View
import com.jr.android.BaseActivity
import com.social.share.wechat.WechatShareHelper
import app.feedback.QuickToast
import com.jalvonia.www.R
import org.alnotia.dialog.SearchDialog
import org.alnotia.viewHolder.ViewHolder

class ShareVideoHolderBinder(
    private val activity: BaseActivity,
    private val url: String,
    private val listener: (Any?) -> Unit,
    private val title: String,
    private val content: String
) : Function2<Dialog, ViewHolder, Unit> {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setText(R.id.titleTv, "视频分享")
            .setVisibility(View.INVISIBLE, R.id.contentTv)
        holder.setOnClick({ v, h ->
                when (v.id) {
                    R.id.wechatTv -> {
                        //分享好友
                        ShareDialog.requestDownload(activity, "wechat", url, listener)
                    }
                    // Moments sharing skips requestDownload and hands title, content and url
                    // straight to WechatShareHelper.
                    R.id.wechatMomentsTv -> {
                        //分享朋友圈
                        WechatShareHelper.urlToWechatMoments(title, content, url, listener)
                    }
                    R.id.qqTv -> {
                        ShareDialog.requestDownload(activity, "qq", url, listener)
                    }
                    R.id.moreTv -> {
                        QuickToast.show("敬请期待")
                    }

                    R.id.downloadTv -> {
                        ShareDialog.requestDownload(activity, "download", url, listener)
                    }
                }

                // This runs after whichever branch matched, so every tap also calls
                // SearchDialog.dismiss(), even the toast-only "more" button.
                SearchDialog.dismiss()
            }, R.id.wechatTv, R.id.wechatMomentsTv, R.id.qqTv, R.id.downloadTv, R.id.moreTv)
    }
}
