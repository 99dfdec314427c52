/*
 * Receives express-ad load results and renders only the first ad returned. It attaches an
 * interaction listener bound to the given view and a download listener before calling render.
 * Errors are ignored, and a null or empty list does nothing.
 */
package app.goods.list

import android.view.View
import android.view.ViewGroup
import com.jr.android.App
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd

class AdLoadListener(
    val view: View,
    val holder: AdContainerAction
) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String) {
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
        if (ads.isNullOrEmpty()) {
            return
        }
        val ad = ads[0]
        App.getAdNativeService().apply {
            ad.setExpressInteractionListener(ExpressInteractionListener(view as ViewGroup))
            ad.setDownloadListener(AdDownloadListener())
            ad.render()
        }
    }
}
