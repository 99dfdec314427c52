/*
 * Forwards a file path to WeChat Moments, using the content and listener reached through
 * outer.outer.outer.
 */
package com.jr.android.utils

import com.social.share.wechat.WechatShareHelper

class ShareRemoteFreePostMomentsListener(
    private val outer: ShareRemoteFreePostClickAction
) : (String) -> Unit {

    override fun invoke(file: String) {
        WechatShareHelper.imgToWechatMoments(
            outer.outer.outer.content,
            outer.outer.outer.listener,
            file
        )
    }
}
