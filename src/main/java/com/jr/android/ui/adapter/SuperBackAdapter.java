package com.jr.android.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;

import com.jalvonia.www.R;

import org.alnotia.utils.DensityUtils;

import kotlin.Metadata;

import org.alnotia.core.base.BaseAdapter;
import org.alnotia.core.widgets.ProgressBarHorizontal;

@Metadata(bv = {1, 0, 3}, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J(\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\tH\u0016\u00a8\u0006\f", d2 = {"Lcom/jr/android/ui/adapter/SuperBackAdapter;", "Lorg/alnotia/core/base/BaseAdapter;", "Lcom/jr/android/newModel/GoodsList;", "()V", "onBindData", "", "holder", "Lorg/alnotia/core/base/BaseAdapter$BaseViewHolder;", "position", "", "itemData", "viewType", "app_release"}, k = 1, mv = {1, 1, 16})
public final class SuperBackAdapter extends org.alnotia.core.base.BaseAdapter<com.jr.android.newModel.GoodsList> {
    
    @java.lang.Override()
    public void onBindData(@org.jetbrains.annotations.NotNull()
    org.alnotia.core.base.BaseAdapter.BaseViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    com.jr.android.newModel.GoodsList itemData, int viewType) {
        holder.setVisible(R.id.advertGroup, itemData.getIsAd() == 1);
        holder.setVisible(R.id.group, itemData.getIsAd() != 1);
        if (itemData.getIsAd() == 1) {
            holder.setText(R.id.advHintTv, itemData.getName())
                    .setImgUrlRoundRect(R.id.advIv, itemData.getPath(),
                    DensityUtils.INSTANCE.dip2px(getContext(), 10.0F));
        } else {
            BaseAdapter.BaseViewHolder goodsHolder = holder.setImgUrlRoundRect(R.id.coverIv, itemData.getPicLogo(),
                    DensityUtils.INSTANCE.dip2px(getContext(), 10.0F))
                    .setText(R.id.titleTv, itemData.getShortTitle())
                    .setText(R.id.desTv, itemData.getTitle())
                    .setText(R.id.backTv,
                    "\u8fd4" + DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getCommission()), 2));
            // enlarge the number part of the final price
            SpannableStringBuilder price = new SpannableStringBuilder();
            price.append("\u00a5");
            price.append(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getEndPrice()), 2));
            price.setSpan(new RelativeSizeSpan(1.5F),
                    price.length() - DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getEndPrice()), 2).length(),
                    price.length(), 33);
            BaseAdapter.BaseViewHolder priceHolder = goodsHolder.setText(R.id.priceTv, price);
            // strike through the number part of the original price
            SpannableStringBuilder oldPrice = new SpannableStringBuilder();
            oldPrice.append("\u00a5");
            oldPrice.append(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getPrice()), 2));
            oldPrice.setSpan(new StrikethroughSpan(),
                    oldPrice.length() - DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getPrice()), 2).length(),
                    oldPrice.length(), 33);
            priceHolder.setText(R.id.oldPriceTv, new SpannedString(oldPrice))
                    .setText(R.id.couponNameTv, "\u62a2" + itemData.getCouponMoney() + "\u5143\u5238");
            ((ProgressBarHorizontal) holder.getView(R.id.progressPb))
                    .setProgress(Float.parseFloat(itemData.getCouponSurplus()),
                    Float.parseFloat(itemData.getCouponTotal()));
        }
    }
    
    public SuperBackAdapter() {
        super(R.layout.item_super_back, new java.util.ArrayList<>());
    }
}
