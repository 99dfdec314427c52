/*
 * Carries the value page's yuanbao, gold, integral and advert figures under data, kept as display
 * text except one counter.
 */
package com.jr.android.model;

import org.alnotia.core.model.ApiResponse;

/**
 * Value (yuanbao / gold / integral) summary of the value page; figures as text.
 */
public class ValneFenModel extends ApiResponse {

    /**
     * Null until set, so check it before reading any figure.
     */
    public DataBean data;

    public static class DataBean {

        public String today_yuanbao_number;
        public String yesterday_yuanbao;
        public String today_pre_yuanbao;
        public String up_yuanbao;
        public String gold_surplus;
        public String gold_price;
        public String today_integral_sum;
        public String yesterday_integral;
        public String now_gold_rate;
        public String yesterday_gold_rate;
        public String yesterday_gold;
        public String ad_today;
        public String ad_yesterday;
        public String ad_month;
        public String integral_self;
        public String integral_share;
        public String area_integral_today;
        /**
         * The only numeric field, so it reads 0 when not set, where the string figures above read
         * null.
         */
        public int ad_hudong_times;
    }
}
