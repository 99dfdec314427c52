/*
 * Callback for a loaded BannerAd on ObtainActivity. When the banner carries a non-empty ad
 * collection, it makes the advert container visible and initializes the AdvertViewGroup with those
 * ads. A null or empty collection leaves both views as they were, so a hidden banner stays hidden.
 */
package app.valnefen.ad;

import android.view.View;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.admoney.yyyPlus.ObtainActivity;
import com.jr.android.widget.AdvertViewGroup;

import app.main.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

public final class ObtainBannerHandler extends Lambda implements Function1 {

    public final ObtainActivity activity;

    public ObtainBannerHandler(ObtainActivity obtainActivity) {
        super(1);
        this.activity = obtainActivity;
    }

    @Override
    public Object invoke(Object bannerAd) {
        invoke((BannerAd) bannerAd);
        return Unit.INSTANCE;
    }

    public final void invoke(BannerAd bannerAd) {
        Intrinsics.checkParameterIsNotNull(bannerAd, "it");
        Collection ad = bannerAd.getAd();
        // Example: null gives false, an empty list gives false, and a list with one entry gives
        // true.
        if (ad == null ? false : !ad.isEmpty()) {
            View findViewById = this.activity.findViewById(ViewIds.advView);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "advView");
            findViewById.setVisibility(View.VISIBLE);
            ((AdvertViewGroup) this.activity.findViewById(ViewIds.advertGroup)).init(bannerAd.getAd());
        }
    }
}
