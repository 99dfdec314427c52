package com.jr.android.ui.adapter;

import android.view.View;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.widget.TextView;

import com.jr.android.newModel.GoodsModel;
import com.jr.android.utils.Utils;
import com.jalvonia.www.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.alnotia.core.image.ImageLoader2;
import org.alnotia.utils.DensityUtils;

import org.alnotia.core.base.BaseAdapter;

@Metadata(bv = {1, 0, 3}, d1 = "\0,\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0003\n\u0002\u0010\u0007\n\u0002\b\u0002\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J(\u0010\u0004\u001a\u00020\u00052\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u00022\u0006\u0010\u000b\u001a\u00020\tH\u0016J\u0010\u0010\f\u001a\u00020\r2\u0006\u0010\b\u001a\u00020\tH\u0016J\u0010\u0010\u000e\u001a\u00020\r2\u0006\u0010\b\u001a\u00020\tH\u0016\u00a8\u0006\u000f", d2 = {"Lcom/jr/android/ui/adapter/HomeVideoGoodsAdapter;", "Lorg/alnotia/core/base/BaseAdapter;", "Lcom/jr/android/newModel/GoodsModel$DataBean;", "()V", "onBindData", "", "holder", "Lorg/alnotia/core/base/BaseAdapter$BaseViewHolder;", "position", "", "itemData", "viewType", "onResultMarginBottom", "", "onResultMarginLeft", "app_release"}, k = 1, mv = {1, 1, 16})
public final class HomeVideoGoodsAdapter extends BaseAdapter<GoodsModel.DataBean> {
    @Override
    public float onResultMarginBottom(int position) {
        DensityUtils instance = DensityUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return (float) instance.dip2px(context, 10.0f);
    }

    @Override
    public float onResultMarginLeft(int position) {
        DensityUtils instance = DensityUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        return (float) instance.dip2px(context, 10.0f);
    }

    @Override
    public void onBindData(BaseAdapter.BaseViewHolder baseViewHolder, int position, GoodsModel.DataBean dataBean, int viewType) {
        Intrinsics.checkParameterIsNotNull(baseViewHolder, "holder");
        Intrinsics.checkParameterIsNotNull(dataBean, "itemData");
        String str = dataBean.PicLogo;
        Intrinsics.checkExpressionValueIsNotNull(str, "itemData.PicLogo");
        BaseAdapter.BaseViewHolder text = baseViewHolder.setImgUrlRoundRect(R.id.coverIv, str, 10.0f).setText(R.id.goodsName, dataBean.Title);
        String likeCount = "0人";
        try {
            Utils instance = Utils.INSTANCE;
            String str4 = dataBean.videoLikeCount;
            Intrinsics.checkExpressionValueIsNotNull(str4, "itemData.videoLikeCount");
            likeCount = instance.formatNumWan(Double.parseDouble(str4)) + "人";
        } catch (Exception unused) {
            // an unparsable count keeps the "0人" fallback
        }
        BaseAdapter.BaseViewHolder currency = text.setText(R.id.lookCountTv, likeCount);
        String str5 = dataBean.EndPrice;
        Intrinsics.checkExpressionValueIsNotNull(str5, "itemData.EndPrice");
        BaseAdapter.BaseViewHolder text2 = currency.setText(R.id.priceTv, "¥" + DensityUtils.INSTANCE.numberSplit(Double.parseDouble(str5)));
        String str6 = dataBean.Price;
        Intrinsics.checkExpressionValueIsNotNull(str6, "itemData.Price");
        BaseAdapter.BaseViewHolder text3 = text2.setText(R.id.oldPriceTv, DensityUtils.INSTANCE.numberSplit(Double.parseDouble(str6)));
        StringBuilder sb = new StringBuilder();
        String str7 = dataBean.CouponMoney;
        if (str7 != null) {
            text3.setText(R.id.couponTv, sb.append(String.valueOf((int) Double.parseDouble(str7))).append("元券").toString());
            ImageLoader2 instance2 = ImageLoader2.INSTANCE;
            Context context = getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            instance2.loadImage(context, R.drawable.ic_dy_play_, baseViewHolder.getImageView(R.id.playIv));
            TextView textView = (TextView) baseViewHolder.getView(R.id.oldPriceTv);
            if (textView != null) {
                TextPaint paint = textView.getPaint();
                if (paint != null) {
                    // strike through the old price
                    paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    String str8 = dataBean.CouponMoney;
                    Intrinsics.checkExpressionValueIsNotNull(str8, "itemData.CouponMoney");
                    baseViewHolder.setVisibility(Double.parseDouble(str8) > 0 ? View.VISIBLE : View.GONE, R.id.couponContainer);
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    public HomeVideoGoodsAdapter() {
        super(R.layout.item_goods_video, new java.util.ArrayList<>());
    }
}
