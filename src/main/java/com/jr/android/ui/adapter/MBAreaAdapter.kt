/*
 * Binds a GoodsList entry to the mixed list layout as either an advert card or a goods card,
 * chosen by isAd. Adverts show only a name and a round-cornered image. Goods cards show the title,
 * rebate, coupon, spanned prices and sales, but no shop name. A missing commission is displayed as
 * "0.0" and hides the rebate label instead of being parsed.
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

class MBAreaAdapter : BaseAdapter<GoodsList>(R.layout.item_mbarea) {
    override fun onBindData(holder: BaseViewHolder, position: Int, itemData: GoodsList, viewType: Int) {
        // The two groups are toggled opposite to each other on every bind, so exactly one is
        // visible. Any isAd value other than 1 counts as goods.
        holder.setVisible(R.id.advertGroup, itemData.isAd == 1)
        holder.setVisible(R.id.group, itemData.isAd != 1)
        if (itemData.isAd == 1) {
            // The advert branch leaves the goods views untouched because their group is hidden.
            holder.setText(R.id.advHintTv, itemData.name)
                .setImgUrlRoundRect(R.id.advIv, itemData.path, DensityUtils.dip2px(context!!, 10f))
        } else {
            holder.setImgUrlRoundRect(R.id.coverIv, itemData.picLogo, DensityUtils.dip2px(mContext, 10f))
                .setText(R.id.titleTv, Utils.setupLogoToTextView(mContext,itemData.shopType,itemData.title))
                .setText(R.id.earnMoneyTv, "返利" + (if (StringUtils.isEmpty(itemData.commission)) "0.0" else DensityUtils.numberSplit(itemData.commission.toDouble())) + "元")
                .setText(R.id.couponTv, "${itemData.couponMoney}元券")
                .setVisibility(if (itemData.couponMoney == "0") GONE else VISIBLE, R.id.couponGroup)
                .setVisibility(if (StringUtils.isEmpty(itemData.commission) || DensityUtils.numberSplit(itemData.commission.toDouble(), 1) == "0.0") GONE else VISIBLE, R.id.earnMoneyTv)
                .setText(R.id.priceTv, SpannedString(SpannableStringBuilder().apply {
                    this.append("¥")
                    this.append(DensityUtils.numberSplit(itemData.endPrice.toDouble()))//券后价
                    // For example, "¥25" has length 3 and the price "25" has length 2, so the 1.5x
                    // span covers indices 1 to 3.
                    this.setSpan(RelativeSizeSpan(1.5f), this.length - DensityUtils.numberSplit(itemData.endPrice.toDouble()).length, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }))
                .setText(R.id.oldPriceTv, SpannedString(SpannableStringBuilder().apply {
                    this.append("¥")
                    this.append(DensityUtils.numberSplit(itemData.price.toDouble()))//原价
                    this.setSpan(StrikethroughSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }))
                .setText(R.id.saleTv, "销量${Utils.formatSale(itemData.monthSale)}件")
        }
    }

}
