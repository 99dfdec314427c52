/*
 * One-argument Kotlin function that shows banner ads on the regional partner screen. It makes the
 * advert group visible and initialises it with the ad list.
 */
package ui.user.regional;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.user.regional.RegionalPartnerActivity;
import com.jr.android.widget.AdvertViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RegionalBannerCallback extends Lambda implements Function1 {
    public final RegionalPartnerActivity activity;

    public RegionalBannerCallback(RegionalPartnerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object banner) {
        invoke((BannerAd) banner);
        return Unit.INSTANCE;
    }

    public final void invoke(BannerAd it) {
        // The result can arrive after the screen has closed, so the update is skipped for a null
        // or destroyed activity. It is also skipped when there are no ads, which leaves the group
        // as it was.
        if (activity != null && !activity.isDestroyed() && !it.getAd().isEmpty()) {
            ((AdvertViewGroup) activity.findViewById(ViewIds.advertGroup)).setVisibility(View.VISIBLE);
            ((AdvertViewGroup) activity.findViewById(ViewIds.advertGroup)).init(it.getAd());
        }
    }
}
