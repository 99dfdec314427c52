/*
 * One order row as text fields plus two flags; the getters cover only some fields, so goods_id,
 * site and both flags are read directly.
 */
package com.jr.android.newModel;

/**
 * One order of the regional (area) partner's order list.
 */
public class AreaOrderData {

    public String order_id;
    public String order_status;
    public String order_create_time;
    public String goods_id;
    public String goods_name;
    public String goods_pic;
    public String site;
    public String shopType;
    /**
     * pay_money and money are separate amounts, both kept as text.
     */
    public String pay_money;
    public String money;
    /**
     * Both flags read false when not set, unlike the string fields, which stay null.
     */
    public boolean is_privacy;
    public boolean is_click;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_create_time() {
        return order_create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getShopType() {
        return shopType;
    }

    public String getPay_money() {
        return pay_money;
    }

    public String getMoney() {
        return money;
    }
}
