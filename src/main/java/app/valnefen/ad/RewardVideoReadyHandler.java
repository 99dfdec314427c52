/*
 * Callback that receives a TTRewardVideoAd and dismisses the loading dialog of the activity held
 * by the ObtainClickHandler. The ad itself is only null-checked.
 */
package app.valnefen.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardVideoReadyHandler extends Lambda implements Function1 {

    public final ObtainClickHandler callbacks;

    public RewardVideoReadyHandler(ObtainClickHandler callbacks) {
        super(1);
        this.callbacks = callbacks;
    }

    @Override
    public Object invoke(Object ad) {
        // Bridge from Function1; the argument must be a TTRewardVideoAd.
        invoke((TTRewardVideoAd) ad);
        return Unit.INSTANCE;
    }

    public final void invoke(TTRewardVideoAd rewardVideoAd) {
        // A null ad throws before the dialog is dismissed.
        Intrinsics.checkParameterIsNotNull(rewardVideoAd, "it");
        this.callbacks.activity.getLoadingDialog().dismiss();
    }
}
