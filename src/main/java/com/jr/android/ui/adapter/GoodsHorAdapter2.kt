/*
 * Binds one GoodsModel.DataBean into a horizontal goods card with a round-cornered image, a title
 * with a shop-type logo, prices, sales, coupon and commission, showing or hiding each optional
 * piece based on its value. The base adapter calls onBindData for each item and onResultMargin for
 * each position.
 */
package com.jr.android.ui.adapter

import android.graphics.Paint
import android.view.View

import com.jr.android.newModel.GoodsModel
import com.jr.android.utils.Utils
import com.jalvonia.www.R

import org.alnotia.utils.text.StringUtils
import org.alnotia.utils.DensityUtils

import org.alnotia.core.base.BaseAdapter

class GoodsHorAdapter2: BaseAdapter<GoodsModel.DataBean>(R.layout.item_goods_horizontal2) {

    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsModel.DataBean, viewType: Int) {
        // Title must be non-null here. The coupon amount is cut to whole units, so "12.5" becomes
        // 12.5, then 12, then "12".
        holder.setImgUrlRoundRect(R.id.goodsImage, itemData.PicLogo, DensityUtils.dip2px(context, 5f)).setText(R.id.goodsTitle, Utils.setupLogoToTextView(context, itemData.ShopType, itemData.Title!!))
            .setText(R.id.goodsPrice, "¥${DensityUtils.numberSplit(itemData.EndPrice.toDouble())}")
            .setText(R.id.goodsSale, "已售${Utils.formatSale(itemData.MonthSale)}")
            .setText(R.id.couponTv, itemData.CouponMoney.toDouble().toInt().toString())
            .setText(R.id.resultMoneyTv, itemData.Commission)
            .setText(R.id.priceTv, "¥${itemData.Price}")
        if (!StringUtils.isEmpty(itemData.ShopName)) {
            holder.setText(R.id.shopNameTv, itemData.ShopName)
                .setVisibility(View.VISIBLE, R.id.shopNameTv)
        } else {
            holder.setVisibility(View.GONE, R.id.shopNameTv)
        }
        // The commission label shows only for amounts above zero. The coupon container uses the
        // same test on its own amount.
        holder.setVisible(R.id.resultMoneyTv, itemData.Commission.toDouble() > 0)
        holder.setVisibility(if (itemData.CouponMoney.toDouble() > 0) View.VISIBLE else View.GONE, R.id.couponContainer)
        // This assignment replaces any earlier paint flags, so the original price ends up with
        // only strike-through and anti-aliasing.
        holder.getTextView(R.id.priceTv)?.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }



    override fun onResultMargin(position: Int): Float {
        // Returns the same margin, 12 dp converted to pixels, whatever the position.
        return DensityUtils.dip2px(context,12f)
    }
}
