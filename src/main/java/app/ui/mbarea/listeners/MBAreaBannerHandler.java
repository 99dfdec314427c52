/*
 * Kotlin one-argument callback that receives a BannerAd. The Object overload casts to BannerAd and
 * returns Unit. The typed overload then reveals the advert view and gives the ad list to the
 * advert group.
 */
package app.ui.mbarea.listeners;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.index.motherBody.MBAreaActivity;
import com.jr.android.widget.AdvertViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

/**
 * Shows the advert area once the banner carries ads.
 */
public final class MBAreaBannerHandler extends Lambda implements Function1 {
    public final MBAreaActivity activity;

    public MBAreaBannerHandler(MBAreaActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object banner) {
        invoke((BannerAd) banner);
        return Unit.INSTANCE;
    }

    public final void invoke(BannerAd banner) {
        Collection ad = banner.getAd();
        // A null or empty ad list changes nothing, so the advert view keeps whatever visibility it
        // already had and the group is not initialised.
        if (ad != null && !ad.isEmpty()) {
            View view = activity.findViewById(ViewIds.advView);
            view.setVisibility(View.VISIBLE);
            ((AdvertViewGroup) activity.findViewById(ViewIds.advertGroup)).init(banner.getAd());
        }
    }
}
