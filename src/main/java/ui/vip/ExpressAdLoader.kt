/*
 * Handles express ad load results. When ads arrive, only the first one is used: it gets a render
 * listener tied to the host view and a download logger, then it renders. Load errors are ignored.
 */
package ui.vip

import android.view.View
import android.view.ViewGroup
import app.ads.ADNativeService
import app.ads.AppDownloadLogger
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import kotlin.reflect.KProperty

class ExpressAdLoader(val lazy: Lazy<ADNativeService>, val scope: KProperty<*>, val view: View?) : TTAdNative.NativeExpressAdListener {
    override fun onError(code: Int, message: String) {

    }

    override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>?) {
        if (!list.isNullOrEmpty()) {
            val item = list[0]
            // Reading the delegate forces the lazy ad service to be created
            lazy.getValue(null, scope)
            // The host view must be a non-null ViewGroup, or this cast throws.
            item.setExpressInteractionListener(AdRenderListener(view as ViewGroup))
            item.setDownloadListener(AppDownloadLogger())
            // Both listeners are set before render() so that the render outcome reaches
            // AdRenderListener.
            item.render()
        }
    }
}
