/*
 * No-op failure listener that ignores the banner ad error message.
 */
package com.jr.android.utils

object RequestBannerAdFailed : (String) -> Unit {
    override fun invoke(it: String) {
        //请求失败
    }
}
