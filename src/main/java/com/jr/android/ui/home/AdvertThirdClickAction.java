/*
 * Opens the destination of the third advert entry when its slot is clicked. invoke reads the ad
 * bean's list, takes the entry at index 2 and passes its route, with the adapter's context, to
 * RouteUtils.navigation. The Object-typed invoke casts its two arguments to a View and a view
 * holder, runs the typed overload and returns Unit, as Function2 requires.
 */
package com.jr.android.ui.home;

import android.content.Context;
import android.view.View;

import com.jr.android.model.HomeModel;
import com.jr.android.ui.adapter.AdvertAdapter;
import com.jr.android.utils.RouteUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.res.core.route.RouteInfo;

import java.util.List;

import org.alnotia.core.base.BaseAdapter;

public final class AdvertThirdClickAction extends Lambda implements Function2 {
    public final AdvertAdapter adapter;
    public final HomeModel.DataBean.AdBean adBean;

    public AdvertThirdClickAction(AdvertAdapter adapter, HomeModel.DataBean.AdBean adBean) {
        super(2);
        this.adapter = adapter;
        this.adBean = adBean;
    }

    @Override
    public Object invoke(Object view, Object holder) {
        invoke((View) view, (BaseAdapter.BaseViewHolder) holder);
        return Unit.INSTANCE;
    }

    public final void invoke(View view, BaseAdapter.BaseViewHolder holder) {
        Intrinsics.checkParameterIsNotNull(view, "<anonymous parameter 0>");
        Intrinsics.checkParameterIsNotNull(holder, "<anonymous parameter 1>");
        // The list is read on each click. A null list skips navigation, but get(2) needs at least
        // three entries: a list of two throws IndexOutOfBoundsException.
        List<HomeModel.DataBean.AdBean.ListBeanX> list = this.adBean.getList();
        if (list != null) {
            RouteUtils routeUtils = RouteUtils.INSTANCE;
            Context context = this.adapter.mContext;
            Intrinsics.checkExpressionValueIsNotNull(context, "mContext");
            RouteInfo route = list.get(2).getRoute();
            // A null route throws IllegalStateException here, before navigation.
            Intrinsics.checkExpressionValueIsNotNull(route, "get(2).route");
            routeUtils.navigation(context, route);
        }
    }
}
