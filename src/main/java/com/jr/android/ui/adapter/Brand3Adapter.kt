package com.jr.android.ui.adapter

import com.jalvonia.www.R
import com.jr.android.newModel.TequanBrand

/**
 * The brand cells of one privilege category card (inside Brand2Adapter): icon and name.
 */
class Brand3Adapter : org.alnotia.core.base.BaseAdapter<TequanBrand>(R.layout.item_brand3) {

    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: TequanBrand, viewType: Int) {
        holder.setImgUrlRoundRect(R.id.coverIv, itemData.icon ?: "", 10f)
            .setText(R.id.titleTv, itemData.goods_type_name)
    }
}
