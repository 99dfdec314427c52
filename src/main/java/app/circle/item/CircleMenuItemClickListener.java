/*
 * Routes a tap on a menu entry in CircleItemFragment3 to that entry's RouteInfo through
 * RouteUtils.navigation. The entry is looked up by position in the fragment's menu adapter, which
 * CircleBannerHandler fills; a null entry leaves the tap without effect.
 */
package app.circle.item;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.circle.item3.CircleItemFragment3;
import com.jr.android.utils.RouteUtils;

import kotlin.jvm.internal.Intrinsics;

import app.res.core.route.RouteInfo;

public final class CircleMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CircleItemFragment3 fragment;

    public CircleMenuItemClickListener(CircleItemFragment3 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int index) {
        HomeModel.DataBean.MenuBean item = fragment.getMenuAdapter().getItem(index);
        if (item != null) {
            RouteUtils utils = RouteUtils.INSTANCE;
            Context context = fragment.getContext();
            // If the fragment has no context, for example when it is not attached, this throws a
            // NullPointerException instead of navigating.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            RouteInfo routeInfo = item.getRoute();
            Intrinsics.checkExpressionValueIsNotNull(routeInfo, "route");
            utils.navigation(context, routeInfo);
        }
    }
}
