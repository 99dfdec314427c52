/*
 * Kotlin Function1 that shows the banner area once a BannerAd arrives. The untyped invoke casts
 * its argument and returns Unit, and the typed invoke reveals advView and fills advertGroup with
 * the ad list.
 */
package app.lorretec;

import android.view.View;

import androidx.annotation.NonNull;

import app.main.ViewIds;
import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.lorreTec.LorreTecActivity;
import com.jr.android.widget.AdvertViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Collection;

/**
 * 显示横幅广告
 */
public final class BannerAdConsumer extends Lambda implements Function1 {

    public final LorreTecActivity activity;

    public BannerAdConsumer(LorreTecActivity lorreTecActivity) {
        super(1);
        activity = lorreTecActivity;
    }

    @Override
    public Object invoke(Object value) {
        invoke((BannerAd) value);
        return Unit.INSTANCE;
    }

    public final void invoke(@NonNull BannerAd it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Collection<?> ad = it.getAd();
        // A null list and an empty list both leave the banner area untouched, so it keeps whatever
        // visibility it had.
        if (ad != null
                ? !ad.isEmpty()
                : false) {
            View advView = activity.findViewById(ViewIds.advView);
            Intrinsics.checkExpressionValueIsNotNull(advView, "advView");
            // Visibility is set first; the advertGroup lookup right after is cast without a null
            // check, so that view must exist whenever ads are present.
            advView.setVisibility(View.VISIBLE);
            ((AdvertViewGroup) activity.findViewById(ViewIds.advertGroup)).init(it.getAd());
        }
    }

}
