/*
 * Posts the ChangeCopy event, then shares the image at the given path to QQ friends through the
 * item's share listener.
 */
package com.jr.android.utils

import com.social.share.wechat.WechatShareHelper
import app.feedback.EventBusManager

class ShareQqImg(
    private val item: ShareDialogShareItem
) : (String) -> Unit {

    override fun invoke(path: String) {
        EventBusManager.send("ChangeCopy")
        WechatShareHelper.imgToQQFriends(item.share.listener, path)
    }
}
