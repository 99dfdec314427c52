package ui.vip

import android.view.ViewGroup

/**
 * As AdRenderer, for the dialog shown after a reward video: one express ad as wide as the container,
 * rendered there by ExpressAdLoader.
 */
class AdPreDrawAction(val container: ViewGroup, val binder: AdRewardDialogBinder2) : Runnable {
    override fun run() {
        val service = binder.fragment.adNativeService
        val widthDp = container.width / container.resources.displayMetrics.density
        service.adSlot.setExpressViewAcceptedSize(widthDp, 0f)
        service.mTTAdNative.loadNativeExpressAd(service.adSlot.build(),
            ExpressAdLoader(lazyOf(service), AdPreDrawAction::container, container))
    }
}
