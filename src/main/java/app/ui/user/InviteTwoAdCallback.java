/*
 * Receives banner ads for the second invite-code screen and shows them only when the ad list is
 * present and not empty. In that case the ad container is made visible and the advert group is
 * initialised with the list. A null or empty list leaves the container's visibility as it was.
 */
package app.ui.user;

import android.view.View;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.user.MakeInviteCodeTwoActivity;
import com.jr.android.widget.AdvertViewGroup;

import java.util.Collection;

import app.main.ViewIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InviteTwoAdCallback extends Lambda implements Function1 {
    public final MakeInviteCodeTwoActivity activity;

    public InviteTwoAdCallback(MakeInviteCodeTwoActivity makeInviteCodeTwoActivity) {
        super(1);
        this.activity = makeInviteCodeTwoActivity;
    }

    @Override
    public Object invoke(Object bannerAd) {
        // The untyped Function1 entry casts its argument, so any object that is not a BannerAd
        // throws a ClassCastException.
        invoke((BannerAd) bannerAd);
        return Unit.INSTANCE;
    }

    public final void invoke(BannerAd bannerAd) {
        Intrinsics.checkParameterIsNotNull(bannerAd, "it");
        Collection ad = bannerAd.getAd();
        // Comparing the nullable Boolean with TRUE makes a null list and an empty list both skip
        // showing the ads.
        if ((ad != null ? Boolean.valueOf(!ad.isEmpty()) : null) == Boolean.TRUE) {
            View findViewById = this.activity.findViewById(ViewIds.advView);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "advView");
            findViewById.setVisibility(View.VISIBLE);
            ((AdvertViewGroup) this.activity.findViewById(ViewIds.advertGroup)).init(bannerAd.getAd());
        }
    }
}
