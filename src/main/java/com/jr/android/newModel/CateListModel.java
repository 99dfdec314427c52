package com.jr.android.newModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the product picker: a category (type 1) or a product price (type 2).
 */
public class CateListModel implements MultiItemEntity {

    public int itemType;
    public CateProductData cateProductData;
    public ProductData productData;

    public int getItemType() {
        return itemType;
    }

    public CateProductData getCateProductData() {
        return cateProductData;
    }

    public ProductData getProductData() {
        return productData;
    }
}
