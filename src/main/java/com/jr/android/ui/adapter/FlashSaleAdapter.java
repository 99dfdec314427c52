/*
 * Binds flash-sale goods to rows with a rounded cover, a shop-type title, commission and coupon
 * labels and an end price. The price is built as a span in which the numeric part is enlarged.
 * Every numeric field arrives as a string and is parsed while binding.
 */
package com.jr.android.ui.adapter;

import android.view.View;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;

import com.jr.android.newModel.GoodsList;
import com.jr.android.utils.Utils;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.utils.DensityUtils;

import org.alnotia.core.base.BaseAdapter;

/**
 * 抢购
 */
public final class FlashSaleAdapter extends BaseAdapter<GoodsList> {
    public FlashSaleAdapter() {
        super(R.layout.item_flash_sale, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, GoodsList itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        // This adapter always shows the goods group and never the advert group of the shared row
        // layout.
        holder.setVisible(R.id.advertGroup, false);
        holder.setVisible(R.id.group, true);
        // Corner radius is 10dp converted to pixels for the current screen density.
        BaseViewHolder imageHolder = holder.setImgUrlRoundRect(R.id.coverIv, itemData.getPicLogo(), DensityUtils.INSTANCE.dip2px(this.mContext, 10.0f));
        // Commission is parsed with Double.parseDouble and formatted by numberSplit with argument
        // 2; a null or non-numeric string throws here.
        BaseViewHolder numberHolder = imageHolder.setText(R.id.titleTv, Utils.INSTANCE.setupLogoToTextView(this.mContext, itemData.getShopType(), itemData.getTitle()))
                .setText(R.id.earnMoneyTv, "返利" + DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getCommission()), 2) + "元");
        StringBuilder sb = new StringBuilder();
        sb.append("省");
        sb.append(itemData.getCouponMoney());
        sb.append("元");
        // The coupon label is hidden only for the exact string "0"; "0.0" or "0.00" would still be
        // shown.
        BaseViewHolder priceHolder = numberHolder.setText(R.id.couponTv, sb.toString()).setVisibility(!Intrinsics.areEqual(itemData.getCouponMoney(), "0") ? View.VISIBLE : View.GONE, R.id.couponTv);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("¥");
        spannableStringBuilder.append(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getEndPrice()), 2));
        // The enlarged span starts right after "¥": if numberSplit returns "12.5", the text is
        // "¥12.5" (length 5), so 1.5x covers indices 1 to 5. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        // This needs both numberSplit calls to return strings of equal length.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5f), spannableStringBuilder.length() - DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getEndPrice()), 2).length(), spannableStringBuilder.length(), 33);
        priceHolder.setText(R.id.priceTv, new SpannedString(spannableStringBuilder));
    }
}
