/*
 * A product-picker category holding its products; hasSelect reads false until it is set.
 */
package com.jr.android.newModel;

public class CateProductData {

    public String id;
    /** The products (prices) of this category. */
    public java.util.List<ProductData> list;

    public String name;
    public boolean hasSelect;

    public String getName() {
        return name;
    }

    public boolean getHasSelect() {
        return hasSelect;
    }
}
