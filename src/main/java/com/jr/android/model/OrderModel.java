/*
 * data.items is one page of orders. Each ItemsBean mixes string fields, an integer order_status
 * and two boolean flags. Because it is Serializable, one order can travel in an Intent extra.
 */
package com.jr.android.model;

import java.io.Serializable;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * A page of the user's orders (order/order_list).
 */
public class OrderModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public List<ItemsBean> items;

        /**
         * One order; passed to the order result screen as a Serializable.
         */
        public static class ItemsBean implements Serializable {

            public String order_id;
            public String goods_id;
            public String goods_name;
            public String goods_pic;
            public String site;
            public String ShopType;
            public String order_create_time;
            public String order_earning_time;
            public String pay_money;
            public String money;
            public String money_plus;
            /**
             * Kept as a string, unlike the boolean is_privacy and is_click below.
             */
            public String is_free;
            public int order_status;
            public boolean is_privacy;
            public boolean is_click;
        }
    }
}
