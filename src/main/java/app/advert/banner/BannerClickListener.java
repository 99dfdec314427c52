/*
 * Routes a banner tap: the clicked position indexes the list held in the advert group's
 * advertBanner, and that entry's route is passed to RouteUtils.navigation with the group's
 * context.
 */
package app.advert.banner;

import android.content.Context;

import com.jr.android.model.HomeModel;
import com.jr.android.utils.RouteUtils;
import com.jr.android.widget.AdvertViewGroup;
import com.youth.banner.listener.OnBannerListener;

import app.res.core.route.RouteInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerClickListener implements OnBannerListener {
    public final AdvertViewGroup $advertGroup;

    public BannerClickListener(AdvertViewGroup advertViewGroup) {
        this.$advertGroup = advertViewGroup;
    }

    @Override
    public final void OnBannerClick(int it) {
        RouteUtils routeUtils = RouteUtils.INSTANCE;
        Context context = this.$advertGroup.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        RouteInfo route;
        HomeModel.DataBean.AdBean advertBanner = this.$advertGroup.advertBanner;
        // The position the banner reports must fall within this list. If advertBanner or its list
        // is missing, control reaches throwNpe, which raises a NullPointerException instead of
        // navigating.
        List<HomeModel.DataBean.AdBean.ListBeanX> list = advertBanner != null ? advertBanner.getList() : null;
        if (list != null) {
            route = list.get(it).getRoute();
            Intrinsics.checkExpressionValueIsNotNull(route, "advertBanner?.list!![it].route");
            routeUtils.navigation(context, route);
            return;
        }
        Intrinsics.throwNpe();
    }
}
