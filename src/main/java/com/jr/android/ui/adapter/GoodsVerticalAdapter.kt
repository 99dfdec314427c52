/*
 * Binds one GoodsList entry into the vertical goods layout, which also contains an advert group
 * that this adapter always hides. Prices become spanned text, with the after-coupon price enlarged
 * and the original price struck through. The coupon group and rebate label are hidden when their
 * values read as zero.
 */
package com.jr.android.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View.GONE
import android.view.View.VISIBLE

import com.jr.android.newModel.GoodsList
import com.jr.android.utils.Utils
import com.jalvonia.www.R

import org.alnotia.utils.text.StringUtils
import org.alnotia.utils.DensityUtils

import org.alnotia.core.base.BaseAdapter

class GoodsVerticalAdapter : BaseAdapter<GoodsList>(R.layout.item_goods_vertical) {
    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsList, viewType: Int) {
        // Both groups are set on every bind, so this list only ever shows the goods group.
        holder.setVisible(R.id.advertGroup, false)
        holder.setVisible(R.id.group, true)
        // Only the exact coupon string "0" hides the coupon group, so "0.00" stays visible. The
        // rebate text uses two decimals, but its visibility test uses the one-decimal form
        // compared with "0.0".
        holder.setImgUrlRoundRect(R.id.coverIv, itemData.picLogo, DensityUtils.dip2px(mContext, 10f))
            .setText(R.id.titleTv, Utils.setupLogoToTextView(mContext,itemData.shopType,itemData.title))
            .setText(R.id.earnMoneyTv, "返利${DensityUtils.numberSplit(itemData.commission.toDouble(), 2)}元")
            .setText(R.id.couponTv, "${itemData.couponMoney}元券")
            .setVisibility(if (itemData.couponMoney == "0") GONE else VISIBLE, R.id.couponGroup)
            .setVisibility(if (DensityUtils.numberSplit(itemData.commission.toDouble(), 1) == "0.0") GONE else VISIBLE, R.id.earnMoneyTv)
            .setText(R.id.priceTv, SpannedString(SpannableStringBuilder().apply {
                this.append("¥")
                this.append(DensityUtils.numberSplit(itemData.endPrice.toDouble()))//券后价
                // The span starts at the total length minus the formatted price length, so only
                // the digits are scaled 1.5x and the ¥ keeps its normal size; for "¥19.9" the
                // start is 5 − 4 = 1.
                this.setSpan(RelativeSizeSpan(1.5f), this.length - DensityUtils.numberSplit(itemData.endPrice.toDouble()).length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }))
            .setText(R.id.oldPriceTv, SpannedString(SpannableStringBuilder().apply {
                this.append("¥")
                this.append(DensityUtils.numberSplit(itemData.price.toDouble()))//原价
                // The span starts at 0, so the strike-through also covers the ¥ sign.
                this.setSpan(StrikethroughSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }))
            .setText(R.id.saleTv, "销量${Utils.formatSale(itemData.monthSale)}件")
            .setText(R.id.shopNameTv, if (StringUtils.isEmpty(itemData.shopName)) "" else itemData.shopName)
    }

}
