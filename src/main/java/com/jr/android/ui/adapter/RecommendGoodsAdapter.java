/*
 * Binds recommended goods rows. Each row gets a picture, a title that Utils decorates with the
 * shop-type logo, and a formatted end price with the currency sign and a suffix. It also gets the
 * original price with strike-through and a whole-number coupon label. The coupon container shows
 * only when the coupon amount is above zero. The left margin is 5dp converted to pixels.
 */
package com.jr.android.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.jr.android.utils.Utils;
import com.jalvonia.www.R;

import org.alnotia.utils.DensityUtils;

import org.alnotia.core.base.BaseAdapter;

public final class RecommendGoodsAdapter extends org.alnotia.core.base.BaseAdapter<com.jr.android.newModel.GoodsModel.DataBean> {
    
    public RecommendGoodsAdapter() {
        super(R.layout.item_goods_recommend, new java.util.ArrayList<>());
    }
    
    @java.lang.Override()
    public void onBindData(@org.jetbrains.annotations.NotNull()
    org.alnotia.core.base.BaseAdapter.BaseViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    com.jr.android.newModel.GoodsModel.DataBean itemData, int viewType) {
        String picLogo = itemData.PicLogo;
        // A missing picture, title or coupon amount throws NullPointerException before anything
        // further is bound.
        if (picLogo == null) {
            throw new NullPointerException();
        }
        BaseAdapter.BaseViewHolder imageHolder = holder.setImgUrl(R.id.goodsImage, picLogo);
        Context context = getContext();
        String shopType = itemData.ShopType;
        String title = itemData.Title;
        if (title == null) {
            throw new NullPointerException();
        }
        BaseAdapter.BaseViewHolder nameHolder = imageHolder.setText(R.id.goodsName,
                Utils.INSTANCE.setupLogoToTextView(context, shopType, title));
        // EndPrice and Price are parsed to double before numberSplit formats them; non-numeric
        // text throws NumberFormatException.
        BaseAdapter.BaseViewHolder priceHolder = nameHolder.setText(R.id.price,
                "\u00a5" + DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.EndPrice)) + "\u5143")
                .setText(R.id.oldPriceTv, DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.Price)));
        String couponMoney = itemData.CouponMoney;
        if (couponMoney == null) {
            throw new NullPointerException();
        }
        // The int cast truncates toward zero, so "5.8" shows as 5 followed by the fixed suffix.
        priceHolder.setText(R.id.couponTv, String.valueOf((int) Double.parseDouble(couponMoney)) + "\u5143\u5238");
        TextView oldPriceTv = (TextView) holder.getView(R.id.oldPriceTv);
        TextPaint paint = oldPriceTv != null ? oldPriceTv.getPaint() : null;
        if (paint == null) {
            throw new NullPointerException();
        }
        // setFlags keeps the paint's existing flags and adds strike-through.
        paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The check is strictly greater than zero, so a "0" coupon removes the container with
        // GONE. CouponMoney is parsed a second time here.
        holder.setVisibility(Double.parseDouble(itemData.CouponMoney) > 0 ? View.VISIBLE : View.GONE,
                R.id.couponContainer);
    }
    
    @java.lang.Override()
    public float onResultMarginLeft(int position) {
        Context context = getContext();
        return DensityUtils.INSTANCE.dip2px(context, 5.0F);
    }
}
