/*
 * Holds code, msg and a DataBean describing one user: profile Strings, boolean flags, and nested
 * objects for income, level, notice, related people, counters and payment. Only IncomeBean and its
 * TodayBean implement Serializable, so the income block can be passed on its own while DataBean
 * cannot. Nothing here validates or computes.
 */
package com.jr.android.model;

import java.io.Serializable;

public class UserModel {



    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String wx_nickname;
        public String avatar;
        public String user_area_id;
        public String tb_rid;
        public String tb_special_id;
        public String tb_rid_name;
        public String level_id;
        public String real_name;
        public String province;
        public String city;
        public String area;
        public String area_id;
        public String invite_code;
        public String created_at;


        public String alipay_account;
        public String wx_account;
        public String weixin_no;
        public String nickname;
        public String phone;
        public String sex;
        public String job;
        /**
         * Five periods share the TodayBean shape, with amount as a String beside them.
         */
        public IncomeBean income;
        public LevelInfo level_info;
        public NoticeBean notice;
        public String currentMonthSettlement;
        public String lastMonthSettlement;
        /**
         * tutor and referer_parent use the same RefererParentBean type, so code handling one can
         * handle the other.
         */
        public RefererParentBean tutor;
        public StaticountBean staticount;
        public RefererParentBean referer_parent;
        /**
         * Primitive booleans default to false, so an unset flag reads the same as an explicit
         * false.
         */
        public boolean is_news;
        public boolean is_privacy;
        public String area_start_time;
        public String area_end_time;
        public String is_city_area_manager;
        public String all_growth;
        public String growthValue;

        public PayInfo pay_info;

        public String withdraw_date;



        public static class IncomeBean implements Serializable {

            public String amount;
            public TodayBean today;
            public TodayBean yesterday;
            public TodayBean month;
            public TodayBean lastmonth;
            public TodayBean lastmonth_js;

            public static class TodayBean implements Serializable{

                public String red;
                public String market;
                /**
                 * estimate is a double, while red and market are Strings. icontrend is an int that
                 * defaults to 0.
                 */
                public double estimate;
                public int icontrend;
            }
        }

        public static class LevelInfo {

            public String level_id;
            public String level_name;
            public String icon;
        }

        public static class NoticeBean {

            public String h5url;
            public String title;
        }

        public static class RefererParentBean {

            public String id;
            public String name;
            public String coverurl;
            public String weChatNumber;
        }

        public static class StaticountBean {

            public String today_count;
            public String footprints_count;
            public String collects_count;
            public String fans_count;
            public String all_integral;
            public String all_gold_money;
        }

        public static class PayInfo {

            public String pay_money;
            public String pay_km_url;
            public String pic_url;
            /**
             * is_view is an int rather than a boolean, and both it and join_count read 0 when
             * unset.
             */
            public int is_view;
            public int join_count;

        }


    }
}
