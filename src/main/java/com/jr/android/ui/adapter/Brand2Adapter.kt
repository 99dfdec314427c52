/*
 * Binds brand-group rows, and each row holds its own nested brand list. A row gets a title, a card
 * colour that sets the first row apart, and a Brand3Adapter kept in its item view's tag. That
 * adapter, its click action and its spacing decoration are created only on the first bind of a
 * view. Every bind, including a recycled one, refills the adapter with the row's brand_list.
 */
package com.jr.android.ui.adapter

import android.graphics.Color
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.jr.android.ui.home.BrandItemClickAction
import com.jr.android.newModel.TequanBrandData
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils

class Brand2Adapter : org.alnotia.core.base.BaseAdapter<TequanBrandData>(R.layout.item_brand2) {

    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: TequanBrandData, viewType: Int) {
        holder.run {
            setVisibility(View.VISIBLE, R.id.titleIv).setText(R.id.titleTv, itemData.name)
            // Position 0 gets "#FEAB3B" and every other position gets "#3A3A39". For example,
            // position 3 is drawn with "#3A3A39".
            getView<CardView>(R.id.cardContainer).setCardBackgroundColor(Color.parseColor(if (position == 0) "#FEAB3B" else "#3A3A39"))
            val recyclerView = getView<RecyclerView>(R.id.brandList)
            // the nested adapter is created once per item view and kept in its tag
            if (itemView.tag == null) {
                val brand3Adapter = Brand3Adapter()
                brand3Adapter.onItemClick(BrandItemClickAction(this@Brand2Adapter, brand3Adapter))
                itemView.tag = brand3Adapter
                val spacins = DensityUtils.dip2px(mContext, 5f).toInt()
                // This runs only in the null-tag branch, so rebinding a recycled view does not add
                // the spacing a second time.
                recyclerView.addItemDecoration(SpaceItemDecoration(spacins, 1))
                recyclerView.adapter = brand3Adapter
            }
            // The type check skips views whose tag holds some other object before the row's brands
            // replace the nested data.
            if (itemView.tag is Brand3Adapter) {
                (itemView.tag as Brand3Adapter).setNewData(itemData.brand_list)
            }
        }
    }

    override fun onResultMargin(position: Int): Float {
        // Every row gets the same 10dp margin, whatever its position.
        return DensityUtils.dip2px(mContext, 10f)
    }
}
