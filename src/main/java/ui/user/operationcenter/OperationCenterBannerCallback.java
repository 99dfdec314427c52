/*
 * One-argument Kotlin function that receives a banner result for the operation center. When the
 * result carries ads, it reveals the ad container and fills the advert group with them.
 */
package ui.user.operationcenter;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.user.operationCenter.OperationCenterActivity;
import com.jr.android.widget.AdvertViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OperationCenterBannerCallback extends Lambda implements Function1 {
    public final OperationCenterActivity activity;

    public OperationCenterBannerCallback(OperationCenterActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object banner) {
        invoke((BannerAd) banner);
        return Unit.INSTANCE;
    }

    public final void invoke(BannerAd it) {
        // With an empty ad list nothing is touched, so the ad view keeps its earlier visibility.
        // getAd must not return null here.
        if (!it.getAd().isEmpty()) {
            activity.findViewById(ViewIds.advView).setVisibility(View.VISIBLE);
            ((AdvertViewGroup) activity.findViewById(ViewIds.advertGroup)).init(it.getAd());
        }
    }
}
