/*
 * Opens PrivilegeListActivity for a tapped category card, with the category's name, its id and its
 * first brand's goods type id. Nothing opens when there is no item at that position or the
 * fragment has no context.
 */
package app.privilege.dialogs;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.TequanBrand;
import com.jr.android.newModel.TequanBrandData;
import com.jr.android.ui.privilege.PrivilegeListActivity;
import com.jr.android.ui.privilege.PriviegeCenterFragment;

import java.util.List;

/**
 * A tap on a category card (outside its brand cells) opens the category's privileges, starting at
 * its first brand.
 */
public final class BrandItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PriviegeCenterFragment fragment;

    public BrandItemClickListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The item is read from the fragment's brand adapter, not from the adapter passed in.
        TequanBrandData item = fragment.getBrankAdapter().getItem(position);
        Context context = fragment.getContext();
        // A null context means the fragment is detached; the tap then does nothing.
        if (item == null || context == null) return;
        List<TequanBrand> brands = item.getBrand_list();
        // A null or empty brand list passes an empty goods type id instead of failing on get(0).
        String goodsTypeId = brands == null || brands.isEmpty() ? "" : brands.get(0).getGoods_type_id();
        PrivilegeListActivity.Companion.action(context, item.getName(), item.getId(), goodsTypeId);
    }
}
