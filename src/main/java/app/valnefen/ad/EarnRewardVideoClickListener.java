/*
 * Click listener that loads a vertical reward video ad for the EarnActivity. loadAd receives four
 * callbacks in order, each tied back to this listener: RewardVideoLoadedHandler dismisses the
 * loading dialog, SilentErrorAction does nothing, RewardVideoErrorToast shows a retry toast, and
 * RewardVideoRequestAction asks the presenter to call requestYYY.
 */
package app.valnefen.ad;

import android.app.Activity;
import android.view.View;

import com.jr.android.ui.valnefen.yyyPlus.EarnActivity;

import app.ads.RewardVideoAdLoader;
import kotlin.jvm.internal.Intrinsics;

public final class EarnRewardVideoClickListener implements View.OnClickListener {

    public final EarnActivity activity;

    public EarnRewardVideoClickListener(EarnActivity earnActivity) {
        this.activity = earnActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity.getActivity();
        if (activity != null) {
            new RewardVideoAdLoader(activity, RewardVideoAdLoader.VERTICAL, "YOUR_AD_CODE_ID").loadAd(new RewardVideoLoadedHandler(this), SilentErrorAction.INSTANCE, new RewardVideoErrorToast(this), new RewardVideoRequestAction(this));
        } else {
            // When getActivity returns null, the click ends in a NullPointerException instead of
            // loading an ad.
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
