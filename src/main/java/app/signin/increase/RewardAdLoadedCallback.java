/*
 * One-argument callback invoked with a loaded reward video ad. It only closes the activity's
 * loading dialog and does not show the ad itself.
 */
package app.signin.increase;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jr.android.ui.signinRedpacket.SigninRedpacketActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardAdLoadedCallback extends Lambda implements Function1 {

    public final SigninRedpacketActivity activity;

    public RewardAdLoadedCallback(SigninRedpacketActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object it) {
        invoke((TTRewardVideoAd) it);
        return Unit.INSTANCE;
    }

    public final void invoke(TTRewardVideoAd it) {
        // A null ad throws here before the dismiss, so the loading dialog then stays open.
        Intrinsics.checkParameterIsNotNull(it, "it");
        activity.getLoadingDialog().dismiss();
    }

}
