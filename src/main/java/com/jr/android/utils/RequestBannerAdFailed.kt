package com.jr.android.utils

object RequestBannerAdFailed : (msg: String) -> Unit {
    /**
     * No-op default failure listener; it receives the message from failed().
     */
    override fun invoke(it: String) {
        //请求失败
    }
}
