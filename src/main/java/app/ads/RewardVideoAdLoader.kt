package app.ads

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd

/**
 * Loads a Pangle reward video for [activity] and shows it as soon as it arrives (RewardVideoLoader).
 * [orientation] is VERTICAL or HORIZONTAL; it picks the accepted image size.
 */
class RewardVideoAdLoader(val activity: Activity, private val orientation: Int = VERTICAL, private val codeId: String = REWARD_CODE_ID) {

    private val adNative: TTAdNative = TTAdSdkHolder.INSTANCE.get().createAdNative(activity)

    /**
     * onLoaded gets the ad before it shows; onComplete runs when it was watched to the end, onError
     * when none came or it failed to play, onClose when the user closed it.
     */
    fun loadAd(onLoaded: (TTRewardVideoAd) -> Any?, onComplete: (() -> Any?)?, onError: (() -> Any?)?, onClose: (() -> Any?)? = null) {
        adNative.loadRewardVideoAd(slot(), RewardVideoLoader(this, onLoaded, onComplete, onClose, onError))
    }

    /** Loads the next video ahead of time (the SDK caches it); nothing is shown. */
    fun preloadAd() {
        adNative.loadRewardVideoAd(slot(), RewardVideoPreloader())
    }

    private fun slot(): AdSlot {
        val builder = AdSlot.Builder().setCodeId(codeId)
        return if (orientation == HORIZONTAL) builder.setImageAcceptedSize(1920, 1080).build()
        else builder.setImageAcceptedSize(1080, 1920).build()
    }

    companion object {
        const val VERTICAL = 1
        const val HORIZONTAL = 2

        /** Ad slot of the reward videos (a placeholder until the app has its own). */
        const val REWARD_CODE_ID = "YOUR_REWARD_AD_CODE_ID"
    }
}
