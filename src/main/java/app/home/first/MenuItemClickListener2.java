/*
 * Item click handler for a category page's sub-category menu. It reads the tapped child from the
 * fragment's menu adapter, not from the adapter passed in, and opens ClassifyActivity2 titled with
 * the child's name.
 */
package app.home.first;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.SuperCategoryModel;
import com.jr.android.ui.classfiy.ClassifyActivity2;
import com.jr.android.ui.index.first.OtherFragment;

/**
 * A sub-category tapped on a home category page opens its goods: a search for the sub-category's name
 * and the category's, on the page's site.
 */
public final class MenuItemClickListener2 implements BaseQuickAdapter.OnItemClickListener {
    public final OtherFragment fragment;

    public MenuItemClickListener2(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        SuperCategoryModel.DataBean.ChildBean item = fragment.getMenuAdapter().getItem(position);
        Context context = fragment.getContext();
        // No item at that position, a detached fragment or a child without a name ends the tap.
        if (item == null || context == null || item.name == null) return;
        // An empty site falls back to haodanku.
        String site = fragment.getSite().isEmpty() ? "haodanku" : fragment.getSite();
        // The child's name and the search key are joined by a space, so Dresses with key Women
        // searches "Dresses Women"; an empty key leaves the name alone.
        String searchText = fragment.getSearchKey().isEmpty() ? item.name : item.name + " " + fragment.getSearchKey();
        ClassifyActivity2.Companion.action(context, item.name, site, searchText);
    }
}
