/*
 * Binds goods to horizontal rows showing cover, shop-type title, commission, coupon, shop name, an
 * enlarged end price, a struck-through original price and a monthly sales count. Numeric fields
 * arrive as strings, are parsed with Double.parseDouble and are formatted by numberSplit.
 * Visibility of the coupon, commission and shop name follows their values, so a reused row never
 * keeps a previous item's state.
 */
package com.jr.android.ui.adapter;

import android.view.View;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.jr.android.newModel.GoodsList;
import com.jr.android.utils.Utils;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.utils.DensityUtils;

import org.alnotia.core.base.BaseAdapter;

public final class GoodsHorizontalAdapter extends BaseAdapter<GoodsList> {
    public GoodsHorizontalAdapter() {
        super(R.layout.item_goods_horizontal_plus, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, GoodsList itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        holder.setVisible(R.id.advertGroup, false);
        holder.setVisible(R.id.group, true);
        // Only the goods group is shown; the cover gets 10dp corners converted to pixels.
        BaseViewHolder imageHolder = holder.setImgUrlRoundRect(R.id.coverIv, itemData.getPicLogo(), DensityUtils.INSTANCE.dip2px(this.mContext, 10.0f));
        // Commission is formatted with one decimal argument; a null or non-numeric string throws.
        BaseViewHolder numberHolder = imageHolder.setText(R.id.titleTv, Utils.INSTANCE.setupLogoToTextView(getContext(), itemData.getShopType(), itemData.getTitle()))
                .setText(R.id.earnMoneyTv, "返利" + DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getCommission()), 1) + "元");
        StringBuilder sb = new StringBuilder();
        sb.append(itemData.getCouponMoney());
        sb.append("元券");
        // The coupon group hides for the exact string "0". The commission label hides when its
        // one-decimal text is "0.0", e.g. a commission of 0.04. The shop name hides when null,
        // though its text is still set to "null" by String.valueOf.
        BaseViewHolder priceHolder = numberHolder.setText(R.id.couponTv, sb.toString())
                .setVisibility(!Intrinsics.areEqual(itemData.getCouponMoney(), "0") ? View.VISIBLE : View.GONE, R.id.couponGroup)
                .setVisibility(!Intrinsics.areEqual(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getCommission()), 1), "0.0") ? View.VISIBLE : View.GONE, R.id.earnMoneyTv)
                .setVisibility(itemData.getShopName() != null ? View.VISIBLE : View.GONE, R.id.shopNameTv)
                .setText(R.id.shopNameTv, String.valueOf(itemData.getShopName()));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("¥");
        spannableStringBuilder.append(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getEndPrice())));
        // The enlarged span runs from just after "¥" to the end: for "¥9.9" (length 4) it covers
        // indices 1 to 4. This needs both numberSplit calls to return the same text.
        spannableStringBuilder.setSpan(new RelativeSizeSpan(1.5f), spannableStringBuilder.length() - DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getEndPrice())).length(), spannableStringBuilder.length(), 33);
        BaseViewHolder textView = priceHolder.setText(R.id.priceTv, spannableStringBuilder);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("¥");
        spannableStringBuilder2.append(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getPrice())));
        // Strikes through only the original price digits, leaving "¥" unmarked, using the same
        // length arithmetic as the end price.
        spannableStringBuilder2.setSpan(new StrikethroughSpan(), spannableStringBuilder2.length() - DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getPrice())).length(), spannableStringBuilder2.length(), 33);
        StringBuilder sb2 = new StringBuilder();
        sb2.append("疯抢");
        Utils utils = Utils.INSTANCE;
        String monthSale = itemData.getMonthSale();
        // The sales figure from formatSale is followed by 件, giving "疯抢<figure>件"; a null
        // monthSale is passed through unchanged.
        sb2.append(utils.formatSale(monthSale, "件") + "件");
        textView.setText(R.id.oldPriceTv, new SpannedString(spannableStringBuilder2)).setText(R.id.numTv, sb2.toString());
    }
}
