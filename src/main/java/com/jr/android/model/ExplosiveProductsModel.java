/*
 * Holds code, msg and a list of DataBean records made of String fields plus two String lists of
 * pictures, with no logic.
 */
package com.jr.android.model;

import java.util.List;

public class ExplosiveProductsModel {



    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String title;
        public String itemid;
        public String content;
        /**
         * The capital S differs from every other field name here, so code that refers to fields by
         * name must use this exact spelling.
         */
        public String ShareUrl;
        /**
         * Prices, amounts, rates and times are kept as Strings, so parse them before comparing or
         * computing.
         */
        public String itemendprice;
        public String itemprice;
        public String couponurl;
        public String couponmoney;
        public String tkrates;
        public String site;
        public String itemtitle;
        public String show_content;
        public String show_comment;
        public String copy_content;
        public String copy_comment;
        public String avatar;
        public String nickname;
        public String dummy_click_statistics;
        public String comment;
        public String sola_image;
        public String edit_id;
        public String add_time;
        public String advise_time;
        public String show_time;
        public String commission;
        /**
         * itempic_old and itempic are separate lists, and neither is initialized, so either may be
         * null.
         */
        public List<String> itempic_old;
        public List<String> itempic;
    }
}
