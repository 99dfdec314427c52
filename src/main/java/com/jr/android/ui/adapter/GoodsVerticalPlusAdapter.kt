/*
 * Binds one GoodsModel.DataBean into the vertical goods layout, keeping the advert group hidden
 * and the goods group shown. It fills in the title, rebate, coupon, prices and sales. The coupon
 * group is hidden when the amount is exactly "0", and the rebate label when its one-decimal form
 * is "0.0".
 */
package com.jr.android.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View.GONE
import android.view.View.VISIBLE

import com.jr.android.newModel.GoodsModel
import com.jr.android.utils.Utils
import com.jalvonia.www.R

import org.alnotia.utils.text.StringUtils
import org.alnotia.utils.DensityUtils

import org.alnotia.core.base.BaseAdapter

class GoodsVerticalPlusAdapter: BaseAdapter<GoodsModel.DataBean>(R.layout.item_goods_vertical) {
    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsModel.DataBean, viewType: Int) {
        // Both groups are reset on every bind, so each card shows goods content.
        holder.setVisible(R.id.advertGroup, false)
        holder.setVisible(R.id.group, true)
        // The rebate text and its visibility test both use one decimal, so the label is hidden
        // exactly when its amount would read "0.0".
        holder.setImgUrlRoundRect(R.id.coverIv, itemData.PicLogo, DensityUtils.dip2px(mContext, 10f))
            .setText(R.id.titleTv, Utils.setupLogoToTextView(mContext,itemData.ShopType,itemData.Title))
            .setText(R.id.earnMoneyTv, "返利${DensityUtils.numberSplit(itemData.Commission.toDouble(), 1)}元")
            .setText(R.id.couponTv, "${itemData.CouponMoney}元")
            .setVisibility(if (itemData.CouponMoney == "0") GONE else VISIBLE, R.id.couponGroup)
            .setVisibility(if (DensityUtils.numberSplit(itemData.Commission.toDouble(), 1) == "0.0") GONE else VISIBLE, R.id.earnMoneyTv)
            .setText(R.id.priceTv, SpannedString(SpannableStringBuilder().apply {
                this.append("¥")
                this.append(DensityUtils.numberSplit(itemData.EndPrice.toDouble()))//券后价
                // The formatted price is computed again only to measure its length. Spanning from
                // that offset to the end enlarges just the digits; for example, "¥8.8" is spanned
                // from 1 to 4.
                this.setSpan(RelativeSizeSpan(1.5f), this.length - DensityUtils.numberSplit(itemData.EndPrice.toDouble()).length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }))
            .setText(R.id.oldPriceTv, SpannedString(SpannableStringBuilder().apply {
                this.append("¥")
                this.append(DensityUtils.numberSplit(itemData.Price.toDouble()))//原价
                // The whole original price, including the ¥, is struck through.
                this.setSpan(StrikethroughSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }))
            .setText(R.id.saleTv, "销量${Utils.formatSale(itemData.MonthSale)}件")
            .setText(R.id.shopNameTv, if (StringUtils.isEmpty(itemData.ShopName)) "" else itemData.ShopName)
    }

}
