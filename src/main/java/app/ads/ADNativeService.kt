package app.ads

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative

/**
 * Loader of Pangle express (feed) ads for one screen: callers size [adSlot] and load through
 * [mTTAdNative] (`mTTAdNative.loadNativeExpressAd(adSlot.build(), listener)`).
 */
class ADNativeService(activity: Activity, codeId: String = EXPRESS_CODE_ID) {

    val mTTAdNative: TTAdNative = TTAdSdkHolder.INSTANCE.get().createAdNative(activity)

    /** The request of this screen; callers set the accepted sizes before each load. */
    val adSlot: AdSlot.Builder = AdSlot.Builder()
        .setCodeId(codeId)
        .setImageAcceptedSize(640, 320)

    companion object {
        /** Ad slot of the express ads (a placeholder until the app has its own). */
        const val EXPRESS_CODE_ID = "YOUR_EXPRESS_AD_CODE_ID"
    }
}
