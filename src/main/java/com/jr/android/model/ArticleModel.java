/*
 * Public-field holder for a paged article listing: code and msg beside a DataBean carrying paging
 * numbers and a list of ItemsBean entries. Nothing here computes or validates.
 */
package com.jr.android.model;

import java.util.List;

public class ArticleModel {



    public int code;
    public String msg;
    public DataBean data;


    public static class DataBean {

        /**
         * Paging values are plain ints that default to 0 when never set, so a real 0 cannot be
         * told apart from a missing value.
         */
        public int limit;
        public int total_items;
        public int total_pages;
        public int first;
        public int current;
        public int last;
        public int next;
        public int before;
        /**
         * Not initialized, so it stays null until assigned and needs a null check before
         * iterating.
         */
        public List<ItemsBean> items;


        public static class ItemsBean {

            public String id;
            public String title;
            public String author;
            public String sort;
            public String avatar;
            public String nickname;
            public String cover;
            public String published;
            /**
             * Counts and timestamps in this type are Strings, so parse them before doing
             * arithmetic or ordering.
             */
            public String share_num;
            public String created_at;
            public String updated_at;
            public String article_category_id;
            public String video_url;
            public String content;
            public List<String> images;


        }
    }
}
