/*
 * Callback that EarnRewardVideoClickListener gives to the reward video loader. When it receives a
 * TTRewardVideoAd, it dismisses the EarnActivity's loading dialog; the ad object itself is only
 * null-checked.
 */
package app.valnefen.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardVideoLoadedHandler extends Lambda implements Function1 {

    public final EarnRewardVideoClickListener listener;

    public RewardVideoLoadedHandler(EarnRewardVideoClickListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object ad) {
        // Bridge from Function1; the argument must be a TTRewardVideoAd.
        invoke((TTRewardVideoAd) ad);
        return Unit.INSTANCE;
    }

    public final void invoke(TTRewardVideoAd rewardVideoAd) {
        // A null ad throws here, and the dialog stays open.
        Intrinsics.checkParameterIsNotNull(rewardVideoAd, "it");
        this.listener.activity.getLoadingDialog().dismiss();
    }
}
