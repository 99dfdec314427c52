/*
 * Each DataBean is one order. It holds goods, money amounts and times as strings, parent_name, the
 * buyer's name, phone and wx, and an integer order_status.
 */
package com.jr.android.model;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * Orders of the regional partner history list.
 */
public class BTModel extends ApiResponse {

    public List<DataBean> data;

    public static class DataBean {

        public String order_id;
        public String goods_name;
        public String goods_pic;
        public String pay_money;
        public String area_money;
        public String order_paid_time;
        public String order_earning_time;
        public String parent_name;
        public String buyer_name;
        public String buyer_phone;
        public String buyer_wx;
        public int order_status;
    }
}
