/*
 * One-argument callback that receives a reward video ad but ignores it. It only closes the loading
 * dialog of the owning MultiplyObtainGoldAction's activity, so the spinner goes away once the ad
 * arrives.
 */
package app.valnefen.ad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdLoadedDismissAction extends Lambda<Unit> implements Function1<TTRewardVideoAd, Unit> {
    public final MultiplyObtainGoldAction owner;

    public AdLoadedDismissAction(MultiplyObtainGoldAction owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(TTRewardVideoAd it) {
        owner.activity.getLoadingDialog().dismiss();
        return Unit.INSTANCE;
    }
}
