/*
 * Opens the route of a tapped item in the home page's top menu through RouteUtils, using the
 * fragment's context.
 */
package app.home.first;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.model.HomeModel;
import com.jr.android.ui.index.first.FirstFragment;
import com.jr.android.utils.RouteUtils;

/**
 * 顶部菜单的监听
 */

public final class FirstTopMenuItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public FirstTopMenuItemClickListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The item is taken from the fragment's top-menu adapter, not from the adapter argument,
        // and null items are ignored.
        HomeModel.DataBean.MenuBean it = fragment.getTopMenuAdapter().getItem(position);
        if (it != null)
            RouteUtils.INSTANCE.navigation(fragment.getContext(), it.getRoute());
    }
}
