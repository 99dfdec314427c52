/*
 * Binds GoodsModel.DataBean items to ranked list rows. Each row shows cover, shop-type title,
 * commission, coupon text in two places, an enlarged end price, a struck-through original price
 * and a monthly sales count. The first ten positions show a rank label. Fields are read directly
 * from the bean, and numeric ones are parsed from strings while binding.
 */
package com.jr.android.ui.adapter;

import android.view.View;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.jr.android.newModel.GoodsModel;
import com.jr.android.utils.Utils;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;

import org.alnotia.utils.DensityUtils;

import org.alnotia.core.base.BaseAdapter;

public final class GoodsHorizontalPlusAdapter extends BaseAdapter<GoodsModel.DataBean> {
    public GoodsHorizontalPlusAdapter() {
        super(R.layout.item_xg_list_plus, new java.util.ArrayList<>());
    }

    @Override
    public void onBindData(BaseViewHolder holder, int position, GoodsModel.DataBean itemData, int viewType) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkParameterIsNotNull(itemData, "itemData");
        holder.setVisible(R.id.advertGroup, false);
        holder.setVisible(R.id.group, true);
        // Only the goods group is shown; the cover corners are 10dp converted to pixels.
        BaseViewHolder imageHolder = holder.setImgUrlRoundRect(R.id.coverIv, itemData.PicLogo, DensityUtils.INSTANCE.dip2px(this.mContext, 10.0f));
        // Commission uses numberSplit with argument 1; a null or non-numeric Commission makes
        // Double.parseDouble throw.
        BaseViewHolder numberHolder = imageHolder.setText(R.id.titleTv, Utils.INSTANCE.setupLogoToTextView(getContext(), itemData.ShopType, itemData.Title))
                .setText(R.id.earnMoneyTv, "返利" + DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.Commission), 1) + "元");
        StringBuilder sb = new StringBuilder();
        sb.append(itemData.CouponMoney);
        sb.append("元券");
        // The later visibility call decides: positions 0 through 9 show the rank label, and
        // position 10 onward hides it.
        BaseViewHolder priceHolder = numberHolder.setText(R.id.couponTv, sb.toString()).setVisibility(View.GONE, R.id.rankTv).setVisibility(position < 10 ? View.VISIBLE : View.GONE, R.id.rankTv);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("¥");
        spannableStringBuilder.append(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.EndPrice), 1));
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        // Start index of the enlarged digits, just after "¥": for "¥19.9" (length 5) it is 5 - 4 =
        // 1. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        int start = spannableStringBuilder.length() - DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.EndPrice), 1).length();
        spannableStringBuilder.setSpan(sizeSpan, start, spannableStringBuilder.length(), 33);
        BaseViewHolder textView = priceHolder.setText(R.id.priceTv, spannableStringBuilder);
        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
        spannableStringBuilder2.append("¥");
        spannableStringBuilder2.append(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.Price), 1));
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        // Same offset arithmetic for the struck-through original price, so "¥" itself is not
        // struck.
        int start2 = spannableStringBuilder2.length() - DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.Price), 1).length();
        spannableStringBuilder2.setSpan(strikethroughSpan, start2, spannableStringBuilder2.length(), 33);
        // couponNameTv gets the same "<amount>元券" text as couponTv. Unlike the other goods
        // adapters, no coupon amount hides either label.
        BaseViewHolder baseViewHolder = textView.setText(R.id.oldPriceTv, new SpannedString(spannableStringBuilder2)).setText(R.id.couponNameTv, String.valueOf(itemData.CouponMoney) + "元券");
        StringBuilder sb2 = new StringBuilder();
        sb2.append("疯抢");
        Utils utils = Utils.INSTANCE;
        String monthSale = itemData.MonthSale;
        // Throws IllegalStateException when MonthSale is null, so formatSale never receives null.
        Intrinsics.checkExpressionValueIsNotNull(monthSale, "MonthSale");
        sb2.append(utils.formatSale(monthSale, "件") + "件");
        baseViewHolder.setText(R.id.numTv, sb2.toString());
    }
}
