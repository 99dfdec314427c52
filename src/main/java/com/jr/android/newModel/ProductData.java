package com.jr.android.newModel;

public class ProductData {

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
