/*
 * Applies a BannerAd result to a CircleItemFragment3's view, passed as a one-argument Kotlin
 * function. The advert group and the menu row are each shown and filled only when their list is
 * non-null and non-empty; otherwise that section is left as it was. The fragment's view must exist
 * when this runs, since every lookup goes through getView().
 */
package app.circle.item;

import android.view.View;
import android.widget.LinearLayout;

import com.jr.android.newModel.BannerAd;
import com.jr.android.ui.circle.item3.CircleItemFragment3;
import com.jr.android.widget.AdvertViewGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.main.ViewIds;

/**
 * 轮播图
 */
public final class CircleBannerHandler extends Lambda implements Function1 {
    public final CircleItemFragment3 fragment;

    public CircleBannerHandler(CircleItemFragment3 fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // The untyped invoke casts its argument to BannerAd and returns Unit, as Function1
        // requires.
        invoke((BannerAd) o);
        return Unit.INSTANCE;
    }

    public final void invoke(BannerAd it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.getAd() != null && !it.getAd().isEmpty()) {
            View advView = fragment.getView().findViewById(ViewIds.advView);
            Intrinsics.checkExpressionValueIsNotNull(advView, "advView");
            advView.setVisibility(View.VISIBLE);
            AdvertViewGroup advertGroup = fragment.getView().findViewById(ViewIds.advertGroup);
            advertGroup.init(it.getAd());
        }

        if (it.getMenu() != null && !it.getMenu().isEmpty()) {
            LinearLayout menuContainer = fragment.getView().findViewById(ViewIds.menuContainer);
            Intrinsics.checkExpressionValueIsNotNull(menuContainer, "menuContainer");
            menuContainer.setVisibility(View.VISIBLE);
            // Menu entries go into the fragment's menu adapter, which CircleMenuItemClickListener
            // reads by position when an entry is tapped.
            fragment.getMenuAdapter().setNewData(it.getMenu());
        }

    }
}
