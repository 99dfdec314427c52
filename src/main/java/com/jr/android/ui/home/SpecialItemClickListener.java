/*
 * Item click handler for the special-offer list on the home screen. The clicked position selects
 * an advert entry from the stored special adapter, and RouteUtils navigates to that entry's route
 * using the home adapter's context.
 */
package com.jr.android.ui.home;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.adapter.HomeAdapter;
import com.jr.android.ui.adapter.SpecialAdapter;
import com.jr.android.utils.RouteUtils;

import kotlin.jvm.internal.Intrinsics;
import app.res.core.route.RouteInfo;

public final class SpecialItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SpecialAdapter specialAdapter;
    public final HomeAdapter homeAdapter;
    public final BaseViewHolder holder;

    public SpecialItemClickListener(SpecialAdapter specialAdapter, HomeAdapter homeAdapter, BaseViewHolder baseViewHolder) {
        this.specialAdapter = specialAdapter;
        this.homeAdapter = homeAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int it) {
        RouteUtils routeUtils = RouteUtils.INSTANCE;
        Context context = this.homeAdapter.mContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        // The cast assumes every item of specialAdapter is a ListBeanX; any other type makes the
        // cast throw ClassCastException.
        HomeModel.DataBean.AdBean.ListBeanX item = (HomeModel.DataBean.AdBean.ListBeanX) this.specialAdapter.getItem(it);
        if (item != null) {
            RouteInfo route = item.getRoute();
            Intrinsics.checkExpressionValueIsNotNull(route, "specialAdapter.getItem(position)!!.route");
            routeUtils.navigation(context, route);
            return;
        }
        Intrinsics.throwNpe();
    }
}
