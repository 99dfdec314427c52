/*
 * Kotlin one-argument callback for the post screen that receives a BannerAd. The Object overload
 * casts and returns Unit. The typed overload reveals the advert view and passes the ad list to the
 * advert group.
 */
package app.ui.remotefree;

import android.view.View;

import app.main.ViewIds;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.index.remoteFree.RemoteFreePostActivity;
import com.jr.android.widget.AdvertViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

/**
 * Shows the advert area once the banner carries ads.
 */
public final class RemoteFreeBannerHandler extends Lambda implements Function1 {
    public final RemoteFreePostActivity activity;

    public RemoteFreeBannerHandler(RemoteFreePostActivity activity) {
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
        // A null or empty ad list skips both steps, so the advert view stays in whatever
        // visibility it already had.
        if (ad != null && !ad.isEmpty()) {
            View view = activity.findViewById(ViewIds.advView);
            view.setVisibility(View.VISIBLE);
            ((AdvertViewGroup) activity.findViewById(ViewIds.advertGroup)).init(banner.getAd());
        }
    }
}
