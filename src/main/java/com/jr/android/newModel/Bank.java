package com.jr.android.newModel;

/**
 * One brand of the privilege rank list.
 */
public class Bank {

    public String icon;
    public String goods_type_name;
    public String hot_tips;
    /** The brand (goods type), its category and its product type ("2" = direct recharge). */
    public String goods_type_id;
    public String cate_id;
    public String product_type;

    public String getIcon() {
        return icon;
    }

    public String getGoods_type_name() {
        return goods_type_name;
    }

    public String getHot_tips() {
        return hot_tips;
    }
}
