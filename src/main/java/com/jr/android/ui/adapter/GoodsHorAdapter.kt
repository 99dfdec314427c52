/*
 * Binds goods items into the horizontal layout. It fills the same fields as the multi layout, but
 * the final price carries a "¥" prefix and the commission is shown as its raw string. The shop
 * name text is set only when present. margin and padding are stored by margin() for the adapter's
 * use.
 */
package com.jr.android.ui.adapter

import android.graphics.Paint
import android.view.View
import com.jr.android.newModel.GoodsModel
import com.jr.android.utils.Utils
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import org.alnotia.utils.text.StringUtils

class GoodsHorAdapter : org.alnotia.core.base.BaseAdapter<GoodsModel.DataBean>(R.layout.item_goods_horizontal) {

    var padding = 0f
    var margin = 0f
    /**
     * Sets both values together. Padding defaults to 0, so margin(8f) leaves padding at 0.
     */
    fun margin(margin: Float, padding: Float = 0f) {
        this.margin = margin
        this.padding = padding
    }

    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsModel.DataBean, viewType: Int) {
        // Title must be non-null. The coupon is cut to whole units, so "5.9" shows as 5.
        holder.setImgUrlRoundRect(R.id.goodsImage, itemData.PicLogo, DensityUtils.dip2px(context, 5f))
                .setText(R.id.goodsTitle, Utils.setupLogoToTextView(context, itemData.ShopType, itemData.Title!!))
                .setText(R.id.goodsPrice, "¥${DensityUtils.numberSplit(itemData.EndPrice.toDouble())}")
                .setText(R.id.goodsSale, "已售${Utils.formatSale(itemData.MonthSale)}")
                .setText(R.id.couponTv, itemData.CouponMoney.toDouble().toInt().toString())
                .setText(R.id.resultMoneyTv, itemData.Commission)
                .setText(R.id.priceTv, "¥${itemData.Price}")
        // When the name is empty, the view is hidden and its old text from a recycled view is left
        // unchanged.
        if (StringUtils.isEmpty(itemData.ShopName)) {
            holder.setVisibility(View.GONE, R.id.shopNameTv)
        } else {
            holder.setText(R.id.shopNameTv, itemData.ShopName).setVisibility(View.VISIBLE, R.id.shopNameTv)
        }
        // The commission shows only when it parses above zero.
        holder.setVisible(R.id.resultMoneyTv, itemData.Commission.toDouble() > 0)
        // A coupon of zero or less removes the whole coupon block.
        holder.setVisibility(if (itemData.CouponMoney.toDouble() > 0) View.VISIBLE else View.GONE, R.id.couponContainer)
        holder.getTextView(R.id.priceTv)?.apply {
            // Assignment replaces any other paint flags on priceTv.
            paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }
}
