/*
 * Posts the ChangeCopy event, then shares the image at the given path to QQ Zone through the
 * item's share listener.
 */
package com.jr.android.utils

import com.social.share.wechat.WechatShareHelper
import app.feedback.EventBusManager

class ShareQzoneImg(
    private val item: ShareDialogShareItem
) : (String) -> Unit {

    override fun invoke(path: String) {
        EventBusManager.send("ChangeCopy")
        WechatShareHelper.imgToQQZone(item.share.listener, path)
    }
}
