/*
 * Forwards a banner ad result unchanged: the parsed BannerAd goes to one listener and the failure
 * message to the other.
 */
package com.jr.android.utils

import com.jr.android.newModel.BannerAd
import org.alnotia.core.callback.DetailCallback

/**
 * 广告条请求的回调
 */
class RequestBannerAdCallback(
    private val sucListener: (BannerAd) -> Unit,
    private val failedListener: (msg: String) -> Unit
) : DetailCallback<BannerAd>() {
    /**
     * Only the message reaches the listener; the throwable and flags are dropped.
     */
    override fun failed(e: Throwable?, msg: String, isNetworkError: Boolean, parse: Boolean) {
        failedListener(msg)
    }

    override fun suc(item: BannerAd) {
        sucListener(item)
    }
}
