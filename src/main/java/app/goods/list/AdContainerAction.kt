package app.goods.list

import android.view.ViewGroup
import app.ads.ADNativeService
import com.bytedance.sdk.openadsdk.AdSlot
import com.jr.android.App

/**
 * Runs once the success dialog's ad container is laid out: asks for one express ad as wide as the
 * container; AdLoadListener renders it there.
 */
class AdContainerAction(val container: ViewGroup, val binder: SuccessDialogBinder) : Runnable {
    override fun run() {
        val widthDp = container.width / container.resources.displayMetrics.density
        val slot = AdSlot.Builder()
                .setCodeId(ADNativeService.EXPRESS_CODE_ID)
                .setImageAcceptedSize(640, 320)
                .setExpressViewAcceptedSize(widthDp, 0f)
                .build()
        App.getAdNativeService().loadNativeExpressAd(slot, AdLoadListener(container, this))
    }
}
