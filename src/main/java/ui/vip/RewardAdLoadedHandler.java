/*
 * A one-argument callback that receives a TTRewardVideoAd and only closes the fragment's loading
 * dialog. It neither shows nor stores the ad.
 */
package ui.vip;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jr.android.ui.vip.VipCenterFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RewardAdLoadedHandler extends Lambda implements Function1 {
    public final VipCenterFragment fragment;

    public RewardAdLoadedHandler(VipCenterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object ad) {
        // The argument must be a TTRewardVideoAd, or the cast throws before the dialog is touched.
        invoke((TTRewardVideoAd) ad);
        return Unit.INSTANCE;
    }

    public final void invoke(TTRewardVideoAd ad) {
        fragment.getLoadingDialog().dismiss();
    }
}
