/*
 * Shows the about screen's advert area when a banner result carries ads. It is invoked as a
 * one-argument Kotlin function with a BannerAd, makes the advert container visible and hands the
 * ad collection to the AdvertViewGroup for setup. With a null or empty collection nothing changes,
 * so the area keeps the visibility the layout gave it.
 */
package app.about.presenter;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.about.AboutActivity;
import com.jr.android.widget.AdvertViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

public final class AdBannerHandler extends Lambda implements Function1 {

    public final AboutActivity activity;

    public AdBannerHandler(AboutActivity activity1) {
        super(1);
        activity = activity1;
    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a BannerAd throws ClassCastException here; Unit is returned as
        // the Kotlin function contract expects.
        this.invoke((BannerAd) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(BannerAd it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Collection ad;
        // getAd() is read again in the init call below, and this check on the first read is what
        // guards that call.
        if ((ad = it.getAd()) != null && !ad.isEmpty()) {
            View advView = activity.findViewById(ViewIds.advView);
            Intrinsics.checkExpressionValueIsNotNull(advView, "advView");
            advView.setVisibility(View.VISIBLE);
            ((AdvertViewGroup) activity.findViewById(ViewIds.advertGroup)).init(it.getAd());
        }
    }
}
