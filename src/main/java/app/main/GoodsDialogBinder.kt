/*
 * Fills a goods dialog from a CommissionResult: title, prices, coupon and rebate texts, and a
 * rounded cover image. Clicks on the detail, buy and close views go to a GoodsDialogClickListener.
 * The binder passes itself to that listener, which reads goods and activity back through it, so
 * both stay public.
 */
package app.main

import android.app.Dialog
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.ImageView
import com.orhanobut.logger.Logger
import com.jr.android.BaseActivity
import com.jalvonia.www.R
import org.alnotia.viewHolder.ViewHolder
import org.alnotia.core.image.ImageLoader2
import lib.common.res.model.CommissionResult
import org.alnotia.utils.ClipboardHelper
import org.alnotia.utils.DensityUtils

class GoodsDialogBinder(val activity: BaseActivity, val goods: CommissionResult) : (Dialog, ViewHolder) -> Unit {

  override fun invoke(dialog: Dialog, viewHolder: ViewHolder) {
    viewHolder.setText(R.id.goodsTitleTv, goods.data.Title)
        .setText(R.id.priceRealTv, with(SpannableStringBuilder()) {
          append("¥").append(goods.data.EndPrice)
          // Only the price digits are enlarged, not the ¥ sign. For EndPrice "19.9" the text is
          // "¥19.9", of length 5, so the span runs from 1 to 5.
          setSpan(RelativeSizeSpan(1.6f), length - goods.data.EndPrice.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          SpannedString(this)
        })
        .setText(R.id.officePriceTv, with(SpannableStringBuilder()) {
          append("¥").append("${goods.data.Price}原价")
          // Here the span covers the price and the 原价 suffix, again leaving the ¥ sign at normal
          // size.
          setSpan(RelativeSizeSpan(1.5f), length - "${goods.data.Price}原价".length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
          SpannedString(this)
        })
        .setText(R.id.couponTv, "${goods.data.CouponMoney.toInt()}元券")
        .setVisibility(if (goods.data.CouponMoney.toInt() == 0) View.GONE else View.VISIBLE, R.id.couponTv)
        .setText(R.id.earnMoneyTv, "返利${DensityUtils.numberSplit(goods.data.Commission)}元")
        .setText(R.id.buyBtn, "购买省${DensityUtils.numberSplit(goods.data.CouponMoney + goods.data.Commission)}元")
        .setOnClick(GoodsDialogClickListener(this, dialog), R.id.lookDetailBtn, R.id.buyBtn, R.id.closeIv)
    ImageLoader2.loadRoundImage(activity.getActivity(), goods.data.PicLogo, viewHolder.getView<ImageView>(R.id.coverIv)!!)
    // clear the copied text
    ClipboardHelper.copyTxt(activity, "")
    Logger.e("已显示搜索框" + activity.javaClass.simpleName)
  }
}
