/*
 * Sends a tap on a home menu entry to that entry's RouteInfo through RouteUtils.
 */
package app.home.first;

import android.content.Context;
import android.view.View;

import app.res.core.route.RouteInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstPlusFragment;
import com.jr.android.utils.RouteUtils;

public final class MenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstPlusFragment fragment;

    public MenuItemClickListener(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        HomeModel.DataBean.MenuBean menuBean = this.fragment.getMenuAdapter().getItem(i);
        // A null item is ignored, but a detached fragment, which has a null context, throws
        // NullPointerException.
        if (menuBean != null) {
            RouteUtils routeUtils = RouteUtils.INSTANCE;
            Context context = this.fragment.getContext();
            if (context == null) {
                throw new NullPointerException();
            }
            // The route is forwarded without a null check.
            RouteInfo route = menuBean.getRoute();
            routeUtils.navigation(context, route);
        }
    }
}
