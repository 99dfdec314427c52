/*
 * Opens a screen for a tapped hot-brand row, chosen by product_type. "2" opens recharge with the
 * name and goods type id. Any other value, null included, opens the privilege list, which also
 * gets cate_id.
 */
package app.privilege.dialogs;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.Bank;
import com.jr.android.ui.privilege.PrivilegeListActivity;
import com.jr.android.ui.privilege.PrivilegeRechargeActivity;
import com.jr.android.ui.privilege.PriviegeCenterFragment;

/**
 * A hot brand opens its recharge screen (product type "2") or its privilege list, as a brand cell does.
 */
public final class RankItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final PriviegeCenterFragment fragment;

    public RankItemClickListener(PriviegeCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // Read from the fragment's rank adapter; the adapter argument is not used.
        Bank item = fragment.privieveRankAdapter.getItem(position);
        Context context = fragment.getContext();
        // A missing row or a detached fragment makes the tap do nothing.
        if (item == null || context == null) return;
        if ("2".equals(item.product_type)) {
            PrivilegeRechargeActivity.Companion.action(context, item.getGoods_type_name(), item.goods_type_id);
        } else {
            PrivilegeListActivity.Companion.action(context, item.getGoods_type_name(), item.cate_id, item.goods_type_id);
        }
    }
}
