/*
 * Shows or hides the fragment's advView banner based on a BannerAd. When the ad list is non-empty
 * the view is made visible and initialised with that list. When it is empty the view is set to
 * GONE. The fragment's root view is dereferenced directly, so it must exist when this is invoked.
 */
package app.privilege.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.privilege.PriviegeCenterFragment;
import com.jr.android.widget.AdvertViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.main.ViewIds;

/**
 * 广告banner
 */
public final class AdBannerHandler extends Lambda implements Function1 {
    /**
     * Fragment whose root view contains advView.
     */
    public final PriviegeCenterFragment fragment;

    public AdBannerHandler(PriviegeCenterFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override public Object invoke(Object it) {
        invoke((BannerAd) it);

        return Unit.INSTANCE;
    }

    public final void invoke(final BannerAd it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Visibility is set before init. An empty list only hides the view and never calls init.
        if (!it.getAd().isEmpty()) {
            // The view is looked up again by the same id two lines below, instead of reusing
            // advView.
            LinearLayout advView = (AdvertViewGroup) fragment.getView().findViewById(ViewIds.advView);
            Intrinsics.checkExpressionValueIsNotNull(advView, "advView");
            advView.setVisibility(View.VISIBLE);
            ((AdvertViewGroup) fragment.getView().findViewById(ViewIds.advView)).init(it.getAd());
        } else {
            LinearLayout advView = (AdvertViewGroup) fragment.getView().findViewById(ViewIds.advView);
            Intrinsics.checkExpressionValueIsNotNull(advView, "advView");
            advView.setVisibility(View.GONE);
        }
    }
}
