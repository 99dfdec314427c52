/*
 * Item click handler for the home menu grid. The clicked position selects a menu entry from the
 * HomeMenuAdapter held in a shared reference cell, and RouteUtils navigates to that entry's route
 * with the home adapter's context.
 */
package com.jr.android.ui.home;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.adapter.HomeAdapter;
import com.jr.android.ui.adapter.HomeMenuAdapter;
import com.jr.android.utils.RouteUtils;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Intrinsics;
import app.res.core.route.RouteInfo;

public final class HomeMenuClickListener implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The adapter sits in an ObjectRef cell and is read from element at click time. Whatever the
     * cell holds then must be a HomeMenuAdapter, or the cast fails.
     */
    public final ObjectRef menuAdapter;
    public final HomeAdapter homeAdapter;
    public final BaseViewHolder holder;

    public HomeMenuClickListener(ObjectRef menuAdapter, HomeAdapter homeAdapter, BaseViewHolder baseViewHolder) {
        this.menuAdapter = menuAdapter;
        this.homeAdapter = homeAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int it) {
        RouteUtils routeUtils = RouteUtils.INSTANCE;
        Context context = this.homeAdapter.mContext;
        Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
        HomeModel.DataBean.MenuBean item = (HomeModel.DataBean.MenuBean) ((HomeMenuAdapter) this.menuAdapter.element).getItem(it);
        if (item != null) {
            RouteInfo route = item.getRoute();
            Intrinsics.checkExpressionValueIsNotNull(route, "menuAdapter.getItem(position)!!.route");
            routeUtils.navigation(context, route);
            return;
        }
        Intrinsics.throwNpe();
    }
}
