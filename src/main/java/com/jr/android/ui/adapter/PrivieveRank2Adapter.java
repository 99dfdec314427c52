/*
 * Binds bank entries: a rounded icon loaded from a URL, the goods type name and the hot tips text,
 * with a uniform 10dp margin converted to pixels.
 */
package com.jr.android.ui.adapter;

import android.content.Context;

import com.jalvonia.www.R;

import org.alnotia.utils.DensityUtils;

public final class PrivieveRank2Adapter extends org.alnotia.core.base.BaseAdapter<com.jr.android.newModel.Bank> {
    
    public PrivieveRank2Adapter() {
        super(R.layout.item_privieve_rank2, new java.util.ArrayList<>());
    }
    
    @java.lang.Override()
    public void onBindData(@org.jetbrains.annotations.NotNull()
    org.alnotia.core.base.BaseAdapter.BaseViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    com.jr.android.newModel.Bank itemData, int viewType) {
        String icon = itemData.getIcon();
        // A null icon becomes an empty URL. The 10.0F corner radius is passed raw, unlike the
        // margin, which goes through dip2px.
        holder.setImgUrlRoundRect(R.id.coverIvc, icon == null ? "" : icon, 10.0F)
                .setText(R.id.nameTv, itemData.getGoods_type_name()).setText(R.id.discountTv, itemData.getHot_tips());
    }
    
    @java.lang.Override()
    public float onResultMargin(int position) {
        Context context = getContext();
        return DensityUtils.INSTANCE.dip2px(context, 10.0F);
    }
}
