/*
 * Opens the goods detail screen for a tapped flash-sale item, passing its site, goods id and video
 * URL.
 */
package app.home.first;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.index.first.FirstPlusFragment;

public final class FlashSaleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final FirstPlusFragment fragment;

    public FlashSaleItemClickListener(FirstPlusFragment firstPlusFragment) {
        this.fragment = firstPlusFragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> baseQuickAdapter, View view, int i) {
        GoodsList goodsList = this.fragment.getFlashSaleAdapter().getItem(i);
        // A tap on a position with no item does nothing.
        if (goodsList != null) {
            GoodsDetailsActivity.Companion companion = GoodsDetailsActivity.Companion;
            FragmentActivity activity = this.fragment.getActivity();
            // The fragment must be attached; without an activity the click throws
            // NullPointerException.
            if (activity == null) {
                throw new NullPointerException();
            }
            String site = goodsList.getSite();
            String goodsId = goodsList.getGoodsId();
            String bean = goodsList.getVideoUrl();
            // A missing video URL is sent as an empty string, so action always receives a non-null
            // value.
            if (bean == null) {
                bean = "";
            }
            companion.action(activity, site, goodsId, bean);
        }
    }
}
