/*
 * Shares the image at the given path to WeChat through ShareLocalUtils, using the item's activity.
 */
package com.jr.android.utils

class ShareWechatImg(
    private val item: ShareDialogShareItem
) : (String) -> Unit {

    override fun invoke(path: String) {
        ShareLocalUtils.imgToWechat(item.share.activity, path)
    }
}
