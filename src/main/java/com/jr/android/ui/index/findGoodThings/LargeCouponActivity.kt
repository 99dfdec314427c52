/*
 * Lists brand entries on top of `QuickListActivity`, which supplies the list (`rvXX`), the header
 * and the refresh handling. Each row shows the brand logo and brand name, a rebate label, a coupon
 * label, an enlarged price and a struck-through old price. At start the screen adds item spacing,
 * a fixed background color and an inflated header, then refreshes with `LargeCouponListLoader`.
 */
package com.jr.android.ui.index.findGoodThings

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.index.findgoodthings.LargeCouponListLoader
import com.jr.android.newModel.BrandListModel
import com.jr.android.utils.Utils
import com.jr.android.widget.SpaceItemDecoration
import com.jalvonia.www.R
import org.alnotia.utils.DensityUtils
import org.alnotia.core.base.BaseAdapter
import org.alnotia.core.base.activities.QuickListActivity

class LargeCouponActivity : QuickListActivity<BrandListModel.DataBeanX.DataBean>() {

    override fun onBindData(holder: BaseAdapter.BaseViewHolder, position: Int, itemData: BrandListModel.DataBeanX.DataBean, viewType: Int) {
        // A null `brand_logo` is replaced by an empty string so the image call always gets a
        // non-null String.
        val temp = holder.setImgUrlRoundRect(R.id.coverIv, itemData.brand_logo ?: "", DensityUtils.dip2px(activity, 10f))
                .setText(R.id.titleTv, Utils.setupLogoToTextView(activity, "", itemData.fq_brand_name).toString())
                .setText(R.id.earnMoneyTv, "返利${DensityUtils.numberSplit(0.0)}元")
                .setText(R.id.couponTv, "元券")
        // The price text is the ¥ sign followed by the number from `numberSplit`.
        val priceStr = SpannableStringBuilder()
        priceStr.append("¥")
        priceStr.append(DensityUtils.numberSplit(0.0))
        // The span covers the whole text, ¥ included, so 14sp text is drawn at 21sp.
        priceStr.setSpan(RelativeSizeSpan(1.5f), 0, priceStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The holder calls chain, so `priceHolder` is the same holder used for the last text.
        val priceHolder = temp.setText(R.id.priceTv, priceStr)

        val underLine = SpannableStringBuilder()
        underLine.append("¥")
        underLine.append(DensityUtils.numberSplit(0.0))
        // The strikethrough covers the full old-price text, ¥ included.
        underLine.setSpan(StrikethroughSpan(), 0, underLine.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceHolder.setText(R.id.oldPriceTv, SpannedString(underLine))
    }

    override fun onResultItemPadding(position: Int): Float {
        // Each item gets 10dp of padding, returned in pixels.
        return DensityUtils.dip2px(activity, 10f)
    }

    override fun onResultItemResId(): Int = R.layout.item_large_coupon

    override fun start() {
        // Adds a 10dp vertical gap between rows, converted to whole pixels.
        rvXX.addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(activity, 10f).toInt(), RecyclerView.VERTICAL, 0))
        appContent.setBackgroundColor(Color.parseColor("#93C7E0"))
        var header = View.inflate(activity, R.layout.header_large_coupon, null)
        var headIv = header.findViewById<ImageView>(R.id.headIv)
        // The header is added before the first refresh, so it sits above the loaded rows.
        addAdapterHeader(header)
        refresh(LargeCouponListLoader(this))
    }

}
