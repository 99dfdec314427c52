package com.jr.android.newModel;

/**
 * One phone top-up order; status 0 unpaid, 1 in progress, 2 done, 3 failed (message says why).
 */
public class PhoneRechargeList {

    public String status;
    public String message;
    public String product_name;
    public String pay_money;
    public String order_no;
    public String phone;
    public String pay_type;
    public String created_at;
}
