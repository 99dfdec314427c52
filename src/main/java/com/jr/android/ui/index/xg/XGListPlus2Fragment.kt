/*
 * Shows a ranked goods list in a QuickListFragment, binding each GoodsList item to the
 * item_xg_list_plus layout. A row is drawn either as an advert (isAd == 1) or as a product with
 * cover, title, rebate, coupon, prices and monthly sales. onBindData fills one row from its
 * position and item. start styles the list and then gives item clicks and refresh to listener
 * objects built around this fragment, using rvXX, appContent, onItemClick and refresh from the
 * base class.
 */
package com.jr.android.ui.index.xg

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View

import app.ui.xg.listeners.ItemClickListener
import app.ui.xg.listeners.RefreshCallback

import com.jr.android.newModel.GoodsList
import com.jr.android.utils.Utils
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R

import org.alnotia.utils.DensityUtils

import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.fragments.QuickListFragment
import org.alnotia.core.widgets.lazyvp.LazyFragmentPagerAdapter

class XGListPlus2Fragment : QuickListFragment<GoodsList>(), LazyFragmentPagerAdapter.Laziable {

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: GoodsList, viewType: Int) {
        // The two groups are toggled by opposite tests on isAd, so a row shows the advert group or
        // the product group, never both.
        holder.setVisible(R.id.advertGroup, itemData.isAd == 1)
        holder.setVisible(R.id.group, itemData.isAd != 1)
        if (itemData.isAd == 1) {
            holder.setText(R.id.advHintTv, itemData.name)
                    .setImgUrlRoundRect(R.id.advIv, itemData.path, DensityUtils.dip2px(activity!!, 10f))
                    .setGone(R.id.numTv, false).setGone(R.id.buyingTv, false)
        } else {
            // The coupon group is hidden only when couponMoney is exactly the text "0", because
            // the check compares strings.
            holder.setImgUrlRoundRect(R.id.coverIv, itemData.picLogo, DensityUtils.dip2px(activity!!, 10f))
                    .setText(R.id.titleTv, Utils.setupLogoToTextView(context!!, itemData.shopType, itemData.title))
                    .setText(R.id.earnMoneyTv, "返利${DensityUtils.numberSplit(itemData.commission.toDouble(), 1)}元")
                    .setText(R.id.couponTv, "${itemData.couponMoney}元券")
                    .setVisibility(if (itemData.couponMoney != "0") View.VISIBLE else View.GONE, R.id.couponGroup)
                    .setVisibility(if (DensityUtils.numberSplit(itemData.commission.toDouble(), 1) != "0.0") View.VISIBLE else View.GONE, R.id.earnMoneyTv)
                    .setText(R.id.rankTv, "TOP ${(position + 1)}").setVisibility(if (position < 10) View.VISIBLE else View.GONE, R.id.rankTv)
            // The span runs from the length of the full text minus the length of the number to the
            // end, so only the number is enlarged: "¥12.5" has length 5 and "12.5" has length 4,
            // giving the range 1..5 and leaving "¥" at normal size.
            val sp = SpannableStringBuilder()
            sp.append("¥")
            sp.append(DensityUtils.numberSplit(itemData.endPrice.toDouble(), 1))
            // numberSplit is called again to find the span start, so the range is right only if it
            // returns the same string as the call used in the append.
            sp.setSpan(RelativeSizeSpan(1.5f), sp.length - DensityUtils.numberSplit(itemData.endPrice.toDouble(), 1).length, sp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val sp2 = SpannableStringBuilder()
            sp2.append("¥")
            sp2.append(DensityUtils.numberSplit(itemData.price.toDouble(), 1))
            // As with the price, only the number gets the strike-through and the "¥" is left
            // plain.
            sp2.setSpan(StrikethroughSpan(), sp2.length - DensityUtils.numberSplit(itemData.price.toDouble(), 1).length, sp2.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The rank label reads "TOP 1" to "TOP 10" for positions 0 to 9 and is hidden for
            // later rows. The old price is passed as an immutable SpannedString copy of its
            // builder.
            holder.setText(R.id.priceTv, sp)
                    .setText(R.id.oldPriceTv, SpannedString( sp2))
                    .setText(R.id.couponNameTv, "${itemData.couponMoney}元券")
                    .setText(R.id.numTv, "疯抢${Utils.formatSale(itemData.monthSale, "件")}件")

        }


    }

    override fun onResultItemResId(): Int {
        return R.layout.item_xg_list_plus
    }

    /**
     * Adds 10dp spacing between rows and sets a light grey background before registering the click
     * and refresh handlers.
     */
    override fun start() {
        rvXX.addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(context!!, 10f).toInt(), 1, 0))
        appContent.setBackgroundColor(Color.parseColor("#F9F9F9"))
        onItemClick(ItemClickListener(this))
        refresh(RefreshCallback(this))

    }
}
