package com.jr.android.newModel;

public class ProductData {

    /** The product; product_id is its goods number / month option sent with an order. */
    public String id;
    public String product_id;
    /** "1" card key, "2" direct recharge, "3" Tencent-style recharge (PayDialog.placeOrder). */
    public String product_type;

    public String name;
    public String price;
    public String official_price;
    public String end_price;
    public boolean hasSelect;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOfficial_price() {
        return official_price;
    }

    public String getEnd_price() {
        return end_price;
    }

    public boolean getHasSelect() {
        return hasSelect;
    }
}
