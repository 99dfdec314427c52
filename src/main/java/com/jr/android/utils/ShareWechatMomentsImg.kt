/*
 * Shares the image at the given path to WeChat Moments and passes along the item's share content
 * and listener.
 */
package com.jr.android.utils

import com.social.share.wechat.WechatShareHelper

class ShareWechatMomentsImg(private val item: ShareDialogShareItem) : (String) -> Unit {

    override fun invoke(path: String) {
        WechatShareHelper.imgToWechatMoments(item.share.content, item.share.listener, path)
    }
}
