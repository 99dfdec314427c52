package app.home.first;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.GoodsList;
import com.jr.android.ui.goods.GoodsDetailsActivity;
import com.jr.android.ui.index.first.OtherFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens goods details for an item tapped in the fragment's bottom goods list, passing its site,
 * goods id and video URL.
 */
public final class BottomGoodsClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final OtherFragment fragment;

    public BottomGoodsClickListener(OtherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position) {

        // Reads from the fragment's bottom adapter, not from the adapter argument, so position
        // must index that list.
        GoodsList goodsModel = fragment.getBottomAdapter().getItem(position);
        if (goodsModel != null) {
            Context context = fragment.getContext();
            // A detached fragment has no context, so this throws instead of opening details.
            if (context == null) {
                Intrinsics.throwNpe();
            }
            GoodsDetailsActivity.Companion.action(context, goodsModel.getSite(), goodsModel.getGoodsId(), goodsModel.getVideoUrl());
        }
    }
}
