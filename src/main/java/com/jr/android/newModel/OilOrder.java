package com.jr.android.newModel;

/**
 * One fuel or privilege order: status 0 unpaid, 1 paid, 2 done, 3 refunded; kami is the card key
 * of a paid privilege order.
 */
public class OilOrder {
    public String order_no;
    public String name;
    public String status;
    public String pay_money;
    public String pay_type;
    /** What the order is for: station and oil number, or the product and its count. */
    public String info;
    public String kami;
    public String created_at;
}
