/*
 * Shows category entries (type 1) and priced products (type 2) in one list, each type with the
 * layout registered in the constructor. convert branches on the item type and reads the matching
 * nested model. That model's hasSelect flag picks the background drawable and the selected state
 * of the text views, so selectors in the layouts can restyle chosen entries.
 */
package com.jr.android.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jr.android.newModel.CateProductData;
import com.jr.android.newModel.ProductData;
import com.jalvonia.www.R;

import java.util.ArrayList;

public final class ProductCateListAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<com.jr.android.newModel.CateListModel, com.chad.library.adapter.base.BaseViewHolder> {
    
    public ProductCateListAdapter() {
        // Delegates to the list constructor with an empty ArrayList, so data is supplied later.
        this(new ArrayList<>());
    }
    
    public ProductCateListAdapter(@org.jetbrains.annotations.NotNull()
    java.util.List<com.jr.android.newModel.CateListModel> list) {
        super(list);
        // Types 1 and 2 are the only ones registered here, and convert binds nothing for any other
        // type.
        addItemType(1, R.layout.item_product_cate);
        addItemType(2, R.layout.item_product_cate_price);
    }
    
    @java.lang.Override()
    public void convert(@org.jetbrains.annotations.NotNull()
    com.chad.library.adapter.base.BaseViewHolder helper, @org.jetbrains.annotations.Nullable()
    com.jr.android.newModel.CateListModel item) {
        // A null item, or a missing nested model below, returns without binding, so a recycled row
        // keeps its earlier content.
        if (item == null) {
            return;
        }
        int itemType = item.getItemType();
        if (itemType == 1) {
            CateProductData cateProductData = item.getCateProductData();
            if (cateProductData == null) {
                return;
            }
            helper.setText(R.id.cateTv, cateProductData.getName())
                    .setImageResource(R.id.bgIv,
                            cateProductData.getHasSelect() ? R.drawable.bg_price_select : R.drawable.bg_price_normal);
            TextView cateTv = helper.getView(R.id.cateTv);
            cateTv.setSelected(cateProductData.getHasSelect());
        } else if (itemType == 2) {
            ProductData productData = item.getProductData();
            if (productData == null) {
                return;
            }
            // priceTv and officePriceTv first get plain strings; the spanned versions below then
            // replace both.
            BaseViewHolder holder = helper.setText(R.id.priceTv, productData.getPrice())
                    .setText(R.id.officePriceTv, productData.getOfficial_price());
            // Enlarge the end price that follows the currency sign
            SpannableStringBuilder priceBuilder = new SpannableStringBuilder();
            priceBuilder.append("\u00a5");
            priceBuilder.append(productData.getEnd_price());
            // The span covers only the end price after the sign. For example, end price "9.9"
            // makes the builder 4 chars long and scales indices 1 to 4 by 1.5x.
            priceBuilder.setSpan(new RelativeSizeSpan(1.5F),
                    priceBuilder.length() - productData.getEnd_price().length(),
                    priceBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            BaseViewHolder priceHolder = holder.setText(R.id.priceTv, priceBuilder);
            // Strike through the official price
            SpannableStringBuilder officialBuilder = new SpannableStringBuilder();
            officialBuilder.append("\u5b98\u65b9\u4ef7");
            officialBuilder.append(productData.getOfficial_price());
            // The strikethrough starts after the fixed three-char prefix. For example, official
            // price "99" gives length 5 and a span from 3 to 5, so the prefix stays unstruck.
            officialBuilder.setSpan(new StrikethroughSpan(),
                    officialBuilder.length() - productData.getOfficial_price().length(),
                    officialBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceHolder.setText(R.id.officePriceTv, officialBuilder).setText(R.id.countTv, productData.getName())
                    .setImageResource(R.id.bgIv,
                            productData.getHasSelect() ? R.drawable.bg_price_select : R.drawable.bg_price_normal);
            TextView countTv = helper.getView(R.id.countTv);
            countTv.setSelected(productData.getHasSelect());
            TextView priceTv = helper.getView(R.id.priceTv);
            // priceTv is always selected, whatever hasSelect says, while countTv and officePriceTv
            // follow the flag.
            priceTv.setSelected(true);
            TextView officePriceTv = helper.getView(R.id.officePriceTv);
            officePriceTv.setSelected(productData.getHasSelect());
        }
    }
}
