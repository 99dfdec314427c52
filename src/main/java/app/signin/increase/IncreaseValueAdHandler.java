/*
 * One-argument callback that receives a banner response for the value-increase screen. When the
 * response holds ads, it shows the advert area and fills the advert group with them. A null or
 * empty ad list leaves the area's visibility as it was, so the layout's starting state decides
 * whether the area shows.
 */
package app.signin.increase;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.signinRedpacket.IncreaseValueActivity;
import com.jr.android.widget.AdvertViewGroup;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IncreaseValueAdHandler extends Lambda implements Function1 {
    public final IncreaseValueActivity activity;

    public IncreaseValueAdHandler(IncreaseValueActivity increaseValueActivity) {
        super(1);
        this.activity = increaseValueActivity;
    }

    @Override
    public Object invoke(Object o) {
        invoke((BannerAd) o);
        return Unit.INSTANCE;
    }

    public final void invoke(BannerAd bannerAd) {
        Intrinsics.checkParameterIsNotNull(bannerAd, "it");
        Collection collection = bannerAd.getAd();
        // Only show the advert area when there is at least one ad.
        if (collection != null && !collection.isEmpty()) {
            View findViewById = this.activity.findViewById(ViewIds.advView);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "advView");
            findViewById.setVisibility(View.VISIBLE);
            ((AdvertViewGroup) this.activity.findViewById(ViewIds.advertGroup)).init(bannerAd.getAd());
        }
    }
}
