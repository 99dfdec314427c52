/*
 * Sends a file path to WeChat using the activity reached through outer.outer.outer.
 */
package com.jr.android.utils

class ShareRemoteFreePostWechatListener(private val outer: ShareRemoteFreePostClickAction) : (String) -> Unit {
    override fun invoke(file: String) {
        ShareLocalUtils.imgToWechat(outer.outer.outer.activity, file)
    }
}
