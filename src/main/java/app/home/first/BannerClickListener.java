/*
 * Opens the destination of a tapped home banner. The click position picks a carousel entry from
 * the fragment's home model, and that entry's route goes to the shared navigation helper together
 * with the fragment's context.
 */
package app.home.first;

import android.content.Context;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstPlusFragment;
import com.jr.android.utils.RouteUtils;
import com.youth.banner.listener.OnBannerListener;
import kotlin.jvm.internal.Intrinsics;
import app.res.core.route.RouteInfo;

public final class BannerClickListener implements OnBannerListener {
    public final FirstPlusFragment fragment;

    public BannerClickListener(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    @Override // com.youth.banner.listener.OnBannerListener
    public final void OnBannerClick(int position) {
        HomeModel homeModel = this.fragment.getHomeModel();
        // With no home model yet, the tap is ignored. A position outside the carousel list makes
        // get throw.
        if (homeModel != null) {
            RouteUtils routeUtils = RouteUtils.INSTANCE;
            Context context = this.fragment.getContext();
            // A fragment that is no longer attached has no context, so this throws instead of
            // navigating.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            HomeModel.DataBean data = homeModel.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "data");
            HomeModel.DataBean.CarouselBean carouselBean = data.getCarousel().get(position);
            Intrinsics.checkExpressionValueIsNotNull(carouselBean, "data.carousel[it]");
            RouteInfo route = carouselBean.getRoute();
            Intrinsics.checkExpressionValueIsNotNull(route, "data.carousel[it].route");
            routeUtils.navigation(context, route);
        }
    }
}
