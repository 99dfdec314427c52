/*
 * Binds goods cards showing image, logo-prefixed title, final price, monthly sales, coupon,
 * commission, struck-through original price and shop name. On attach, it creates three spacing
 * decorations once per adapter, each with 10dp spacing and a different mode. It then makes the
 * adapter's parent carry only the one that matches its layout manager. All three are removed
 * before one is added, so reattaching or switching layout managers never stacks the spacing.
 */
package com.jr.android.ui.adapter

import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jr.android.newModel.GoodsModel
import com.jr.android.utils.Utils
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.text.StringUtils
import org.alnotia.core.base.BaseAdapter

class GoodsAdapter : BaseAdapter<GoodsModel.DataBean>(R.layout.item_goods_multi) {

    var linItemDecoration: SpaceItemDecoration? = null
    var gridItemDecoration: SpaceItemDecoration? = null
    var staggridItemDecoration: SpaceItemDecoration? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // decoration mode: 0 linear, 1 grid, 2 staggered grid
        if (linItemDecoration == null) {
            linItemDecoration = SpaceItemDecoration(DensityUtils.dip2px(context, 10f).toInt(), 0)
        }
        if (gridItemDecoration == null) {
            gridItemDecoration = SpaceItemDecoration(DensityUtils.dip2px(context, 10f).toInt(), 1)
        }
        if (staggridItemDecoration == null) {
            staggridItemDecoration = SpaceItemDecoration(DensityUtils.dip2px(context, 10f).toInt(), 2)
        }
        // This works on the adapter's parent rather than the recyclerView argument. When parent is
        // null, no decoration changes.
        parent?.let {
            // Removing a decoration that was never added has no effect, so all three can always be
            // cleared.
            it.removeItemDecoration(linItemDecoration!!)
            it.removeItemDecoration(gridItemDecoration!!)
            it.removeItemDecoration(staggridItemDecoration!!)
            val layoutManager = it.layoutManager
            // The grid check must come before the linear one because GridLayoutManager extends
            // LinearLayoutManager. Any other layout manager gets no decoration.
            when {
                layoutManager is GridLayoutManager -> it.addItemDecoration(gridItemDecoration!!)
                layoutManager is StaggeredGridLayoutManager -> it.addItemDecoration(staggridItemDecoration!!)
                layoutManager is LinearLayoutManager -> it.addItemDecoration(linItemDecoration!!)
            }
        }
    }

    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsModel.DataBean, viewType: Int) {
        // Title and CouponMoney must be non-null, or the !! throws. The coupon is cut to whole
        // units, so "12.8" shows as 12. Price and commission go through numberSplit.
        holder.setImgUrlRoundRect(R.id.goodsImage, itemData.PicLogo, DensityUtils.dip2px(context, 5f))
                .setText(R.id.goodsTitle, Utils.setupLogoToTextView(context, itemData.ShopType, itemData.Title!!))
                .setText(R.id.goodsPrice, DensityUtils.numberSplit(itemData.EndPrice.toDouble()))
                .setText(R.id.goodsSale, "已售${Utils.formatSale(itemData.MonthSale)}")
                .setText(R.id.couponTv, itemData.CouponMoney!!.toDouble().toInt().toString())
                .setText(R.id.resultMoneyTv, DensityUtils.numberSplit(itemData.Commission.toDouble()))
                .setText(R.id.priceTv, "¥${itemData.Price}").setText(R.id.shopNameTv, itemData.ShopName)

        // The commission shows only when it parses above zero. A commission of "0.00" hides it.
        holder.setVisible(R.id.resultMoneyTv, itemData.Commission.toDouble() > 0)
        // A coupon of zero or less removes the whole coupon block with GONE.
        holder.setVisibility(if (itemData.CouponMoney.toDouble() > 0) View.VISIBLE else View.GONE, R.id.couponContainer)
        holder.getTextView(R.id.priceTv)?.apply {
            // Assigning the flags replaces the view's other paint flags, leaving only
            // strike-through and anti-alias on the original price.
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
        // An empty shop name collapses its view.
        holder.setVisibility(if (StringUtils.isEmpty(itemData.ShopName)) View.GONE else View.VISIBLE, R.id.shopNameTv)
    }
}
