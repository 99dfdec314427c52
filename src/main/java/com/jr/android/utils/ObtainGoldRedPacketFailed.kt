/*
 * No-op failure listener that takes the message and ignores it.
 */
package com.jr.android.utils

object ObtainGoldRedPacketFailed : (String) -> Unit {
    override fun invoke(it: String) {
        //失败回调
    }
}
