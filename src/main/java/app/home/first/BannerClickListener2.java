package app.home.first;

import android.content.Context;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;
import com.youth.banner.listener.OnBannerListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Routes a banner tap to the carousel entry at the tapped index.
 */
public final class BannerClickListener2 implements OnBannerListener {

    public final FirstFragment fragment;

    public BannerClickListener2(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void OnBannerClick(int it) {
        HomeModel it1 = ((FirstFragment)fragment).getHomeModel();
        // Taps before the home model has loaded do nothing.
        if (it1 != null) {
            Context context = ((FirstFragment)fragment).getContext();
            // A detached fragment throws here.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            // The index must be valid in the carousel list.
            RouteUtils.INSTANCE.navigation(context, it1.getData().getCarousel().get(it).getRoute());
        }
    }
}
