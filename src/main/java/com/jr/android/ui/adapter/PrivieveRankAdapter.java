/*
 * Binds the hot brand ranking. Each row shows the icon, type name and hot tip, and only positions
 * 0 to 2 carry a medal image. Every row asks for a 6 dp margin.
 */
package com.jr.android.ui.adapter;

import com.jalvonia.www.R;
import com.jr.android.newModel.Bank;

import org.alnotia.core.base.BaseAdapter;
import org.alnotia.utils.DensityUtils;

/**
 * The privilege tab's hot brands: icon, name and hot tip, the first three with a medal.
 */
public final class PrivieveRankAdapter extends BaseAdapter<Bank> {

    public PrivieveRankAdapter() {
        super(R.layout.item_privieve_rank, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position, Bank itemData, int viewType) {
        String icon = itemData.getIcon();
        holder.setImgUrlRoundRect(R.id.coverIvc, icon == null ? "" : icon, 10.0F)
                .setText(R.id.nameTv, itemData.getGoods_type_name())
                .setText(R.id.discountTv, itemData.getHot_tips());
        // The position picks the medal: 0, 1 and 2 map to the first, second and third drawable,
        // and any later row maps to 0, meaning no medal.
        int medal = position == 0 ? R.drawable.ic_rank_one : position == 1 ? R.drawable.ic_rank_two
                : position == 2 ? R.drawable.ic_rank_three : 0;
        // The medal view's state is set on every bind from whether a medal applies, and the image
        // is set only for the top three, so recycled rows get a fresh state.
        holder.setGone(R.id.rankIv, medal != 0);
        if (medal != 0) holder.setImageResource(R.id.rankIv, medal);
    }

    @Override
    public float onResultMargin(int position) {
        return DensityUtils.INSTANCE.dip2px(mContext, 6.0F);
    }
}
