/*
 * Listens to one express ad's events: clicks, impressions and render failures are only logged,
 * while a successful render swaps the container's children for the ad view.
 */
package app.goods.list

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.orhanobut.logger.Logger

/** Puts a rendered express ad into [container], in place of what it held. */
class ExpressInteractionListener(private val container: ViewGroup) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View?, type: Int) {
        Logger.e("express ad clicked")
    }

    override fun onAdShow(view: View?, type: Int) {
        Logger.e("express ad shown")
    }

    override fun onRenderFail(view: View?, msg: String?, code: Int) {
        Logger.e("express ad render failed: $code $msg")
    }

    override fun onRenderSuccess(view: View?, width: Float, height: Float) {
        // A null view leaves the container untouched, so whatever it already showed stays.
        view ?: return
        container.removeAllViews()
        container.addView(view)
    }
}
