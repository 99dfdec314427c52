/*
 * Binds the brands of a privilege category: each cell shows the brand's icon with rounded corners
 * and its type name, and every cell asks the base adapter for a 5 dp margin.
 */
package com.jr.android.ui.adapter;

import com.jalvonia.www.R;
import com.jr.android.newModel.TequanBrand;

import org.alnotia.core.base.BaseAdapter;
import org.alnotia.utils.DensityUtils;

/**
 * The brands of one privilege category: icon and name.
 */
public final class BrandAdapter extends BaseAdapter<TequanBrand> {

    public BrandAdapter() {
        super(R.layout.item_brand, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder holder, int position, TequanBrand itemData, int viewType) {
        // A null icon is turned into an empty url, so the image call gets a string instead of
        // null.
        holder.setImgUrlRoundRect(R.id.coverIv, itemData.icon == null ? "" : itemData.icon, 10.0F)
                .setText(R.id.titleTv, itemData.getGoods_type_name());
    }

    @Override
    public float onResultMargin(int position) {
        // The same margin applies at every position, converted from 5 dp into pixels for the
        // current screen density.
        return DensityUtils.INSTANCE.dip2px(mContext, 5.0F);
    }
}
