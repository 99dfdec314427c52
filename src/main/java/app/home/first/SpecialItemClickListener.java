/*
 * Sends a tap on a special-section item to that item's RouteInfo through RouteUtils.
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

public final class SpecialItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstPlusFragment fragment;

    public SpecialItemClickListener(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        RouteUtils routeUtils = RouteUtils.INSTANCE;
        Context context = this.fragment.getContext();
        // Unlike the menu listener, both a missing context and a missing item throw
        // NullPointerException instead of being skipped.
        if (context == null) {
            throw new NullPointerException();
        }
        Object item = this.fragment.getSpecialAdapter().getItem(i);
        if (item == null) {
            throw new NullPointerException();
        }
        // Items must be ListBeanX; any other type throws ClassCastException.
        RouteInfo route = ((HomeModel.DataBean.AdBean.ListBeanX) item).getRoute();
        routeUtils.navigation(context, route);
    }
}
