/*
 * Opens the route of a tapped home menu item through RouteUtils, using the fragment's context.
 */
package app.home.first;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;

/**
 * 首页菜单的点击
 */

public final class FirstMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public FirstMenuItemClickListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The item comes from the fragment's menu adapter at the given position, and the adapter
        // argument is not used; a null item is ignored.
        HomeModel.DataBean.MenuBean menu = fragment.getMenuAdapter().getItem(position);
        if (menu != null)
            RouteUtils.INSTANCE.navigation(fragment.getContext(), menu.getRoute());
    }
}
