/*
 * Opens the route of a tapped special-sale item on the home page through RouteUtils.
 */
package app.home.first;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;

/**
 * 首页的特卖的点击
 */

public final class FirstSpecialItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public FirstSpecialItemClickListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The item at position is cast to AdBean.ListBeanX and its route is read directly, so the
        // special adapter must hold a non-null ListBeanX at every tapped position.
        RouteUtils.INSTANCE.navigation(fragment.getContext(), ((HomeModel.DataBean.AdBean.ListBeanX) fragment.getSpecialAdapter().getItem(position)).getRoute());
    }
}
