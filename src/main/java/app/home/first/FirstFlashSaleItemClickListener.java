/*
 * Opens the goods detail screen for a tapped flash-sale item, passing its site, goods id and video
 * URL to GoodsDetailsActivity.
 */
package app.home.first;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.index.first.FirstFragment;

/**
 * 闪购商品的点击
 */

public final class FirstFlashSaleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstFragment fragment;

    public FirstFlashSaleItemClickListener(FirstFragment fragment) {
        this.fragment = fragment;
    }

    @Override public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {
        // The item is read from the fragment's flash-sale adapter, not from the adapter argument,
        // so position must index that adapter's data.
        GoodsList it = fragment.getFlashSaleAdapter().getItem(position);
        // A null item does nothing, and a null video URL is sent as an empty string.
        if (it != null)
            GoodsDetailsActivity.Companion.action(fragment.getActivity(), it.getSite(), it.getGoodsId(), it.getVideoUrl()==null?"":it.getVideoUrl());
    }
}
