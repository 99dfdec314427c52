/*
 * Receives loaded express ads, uses only the first one, attaches interaction and download
 * listeners to it, then renders it into the container view passed in.
 */
package ui.vip

import android.view.View
import android.view.ViewGroup
import app.ads.AppDownloadLogger
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class ExpressAdLoadListener(private val view: View, private val renderer: AdRenderer) :
    TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String) {
    }

    override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
        if (ads.isNullOrEmpty())
            return
        val ad = ads[0]
        renderer.binder.fragment.adNativeService
        // The view passed in must be a ViewGroup, or this cast throws.
        ad.setExpressInteractionListener(AdRenderListener(view as ViewGroup))
//        广告下载监听
        ad.setDownloadListener(AppDownloadLogger())
        ad.render()
    }
}
