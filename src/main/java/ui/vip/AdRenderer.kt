package ui.vip

import android.view.ViewGroup

/**
 * Runs once the reward dialog's ad container is measured: asks for one express ad as wide as the
 * container; ExpressAdLoadListener renders it there.
 */
class AdRenderer(val container: ViewGroup, val binder: AdRewardDialogBinder) : Runnable {
    override fun run() {
        val service = binder.fragment.adNativeService
        val widthDp = container.width / container.resources.displayMetrics.density
        service.adSlot.setExpressViewAcceptedSize(widthDp, 0f)
        service.mTTAdNative.loadNativeExpressAd(service.adSlot.build(), ExpressAdLoadListener(container, this))
    }
}
