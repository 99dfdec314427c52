/*
 * No-op success listener that ignores the returned BannerAd.
 */
package com.jr.android.utils

import com.jr.android.newModel.BannerAd

object RequestBannerAdSuccess : (BannerAd) -> Unit {
    override fun invoke(it: BannerAd) {
        //请求成功
    }
}
