/*
 * Binds one order record per list row. Each row gets a rounded cover image, a status label picked
 * from the order status code, the payment date, the title, the paid amount, the order number and
 * the shop type. It also gets a result amount whose digits are drawn larger than the currency
 * sign. The status code also decides whether the amount views or the tip view show. Both side
 * margins are 10dp, converted to pixels.
 */
package com.jr.android.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.jalvonia.www.R;

import org.alnotia.utils.text.StringUtils;
import org.alnotia.utils.DensityUtils;

import org.alnotia.core.base.BaseAdapter;

public final class OrderAdapter extends org.alnotia.core.base.BaseAdapter<com.jr.android.newModel.AreaOrderData> {
    
    public OrderAdapter() {
        super(R.layout.item_area_order, new java.util.ArrayList<>());
    }
    
    @java.lang.Override()
    public void onBindData(@org.jetbrains.annotations.NotNull()
    org.alnotia.core.base.BaseAdapter.BaseViewHolder holder, int position, @org.jetbrains.annotations.NotNull()
    com.jr.android.newModel.AreaOrderData itemData, int viewType) {
        String goodsPic = itemData.getGoods_pic();
        Context context = getContext();
        // Fails fast with NullPointerException when there is no context, because dip2px needs one
        // to convert the 5dp corner radius.
        if (context == null) {
            throw new NullPointerException();
        }
        BaseAdapter.BaseViewHolder coverHolder = holder.setImgUrlRoundRect(R.id.coverIv, goodsPic,
                DensityUtils.INSTANCE.dip2px(context, 5.0F));
        String status;
        // Only the codes "1" to "6" and "11" get their own label; any other code falls to the
        // default label. A switch on a String calls hashCode, so a null status throws
        // NullPointerException.
        switch (itemData.getOrder_status()) {
            case "1":
                status = "\u5f85\u652f\u4ed8";
                break;
            case "2":
                status = "\u5df2\u4ed8\u6b3e";
                break;
            case "3":
                status = "\u5df2\u9000\u6b3e";
                break;
            case "4":
                status = "\u5df2\u5b8c\u6210";
                break;
            case "5":
                status = "\u5df2\u5931\u6548";
                break;
            case "6":
                status = "\u5df2\u7ed3\u7b97";
                break;
            case "11":
                status = "\u5df2\u53d6\u6d88";
                break;
            default:
                status = "\u72b6\u6001\u5f02\u5e38";
                break;
        }
        // Each setText returns the holder, so the calls chain. fromTv shows a fixed fallback label
        // when StringUtils reports shopType as empty.
        BaseAdapter.BaseViewHolder textHolder = coverHolder.setText(R.id.statusTv, status)
                .setText(R.id.dateTv, "\u4ed8\u6b3e\u65e5 " + itemData.getOrder_create_time())
                .setText(R.id.titleTv, itemData.getGoods_name())
                .setText(R.id.putAmountTv, String.format("\u4ed8\u6b3e\u00a5%s", itemData.getPay_money()))
                .setText(R.id.orderCodeTv, String.format("\u8ba2\u5355\u53f7 %s", itemData.getOrder_id()))
                .setText(R.id.fromTv,
                        StringUtils.INSTANCE.isEmpty(itemData.getShopType()) ? "\u6dd8\u5b9d" : itemData.getShopType());
        // Enlarge the amount that follows the currency sign
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("\u00a5");
        // Money is parsed to double before numberSplit formats it; a non-numeric money string
        // throws NumberFormatException.
        builder.append(DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getMoney())));
        // The span starts at the total length minus the formatted amount's length, so only the
        // amount is scaled 1.5x and the sign keeps its size. For example, if numberSplit returned
        // "12.50", the builder would be 6 chars long and the span would cover indices 1 to 6.
        builder.setSpan(new RelativeSizeSpan(1.5F),
                builder.length() - DensityUtils.INSTANCE.numberSplit(Double.parseDouble(itemData.getMoney())).length(),
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textHolder.setText(R.id.resultAmountTv, new SpannedString(builder));
        // Status "5" hides the three amount views with INVISIBLE, which keeps their space, and
        // shows tipTv. Every other status shows the amounts and removes tipTv with GONE. Both
        // branches set all four views because rows are recycled and would otherwise keep the
        // previous row's visibility.
        if ("5".equals(itemData.getOrder_status())) {
            holder.setVisibility(View.INVISIBLE, R.id.putAmountTv, R.id.amountTipTv, R.id.resultAmountTv)
                    .setVisibility(View.VISIBLE, R.id.tipTv);
        } else {
            holder.setVisibility(View.VISIBLE, R.id.putAmountTv, R.id.amountTipTv, R.id.resultAmountTv)
                    .setVisibility(View.GONE, R.id.tipTv);
        }
        // Re-registered on every bind, so each recycled row keeps the copy view wired to the
        // adapter's click handling.
        holder.addOnClickListener(R.id.orderCodeCopyTv);
    }
    
    @java.lang.Override()
    public float onResultMarginLeft(int position) {
        // Reads the mContext field rather than getContext(), which onBindData uses.
        return DensityUtils.INSTANCE.dip2px(mContext, 10.0F);
    }
    
    @java.lang.Override()
    public float onResultMarginRight(int position) {
        return DensityUtils.INSTANCE.dip2px(mContext, 10.0F);
    }
}
