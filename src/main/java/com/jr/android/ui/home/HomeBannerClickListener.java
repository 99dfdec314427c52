/*
 * Banner click handler for the home list. The clicked index selects a carousel entry from the
 * stored banner list, and RouteUtils navigates to that entry's route using the home adapter's
 * context.
 */
package com.jr.android.ui.home;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.adapter.HomeAdapter;
import com.jr.android.utils.RouteUtils;
import com.youth.banner.listener.OnBannerListener;

import kotlin.jvm.internal.Intrinsics;
import app.res.core.route.RouteInfo;

import java.util.List;

public final class HomeBannerClickListener implements OnBannerListener {
    public final List bannerList;
    public final HomeAdapter homeAdapter;
    public final BaseViewHolder holder;

    public HomeBannerClickListener(List bannerList, HomeAdapter homeAdapter, BaseViewHolder baseViewHolder) {
        this.bannerList = bannerList;
        this.homeAdapter = homeAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void OnBannerClick(int it) {
        RouteUtils routeUtils = RouteUtils.INSTANCE;
        Context context = this.homeAdapter.mContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        // Each element of bannerList must be a CarouselBean or the cast fails. An index outside
        // the list throws IndexOutOfBoundsException, and a null route throws IllegalStateException
        // at the check below.
        RouteInfo route = ((HomeModel.DataBean.CarouselBean) this.bannerList.get(it)).getRoute();
        Intrinsics.checkExpressionValueIsNotNull(route, "this[it].route");
        routeUtils.navigation(context, route);
    }
}
