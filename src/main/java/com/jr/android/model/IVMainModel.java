/*
 * Holds code, msg and a flat list of ItemsBean entries, without the paging wrapper that
 * ArticleModel uses.
 */
package com.jr.android.model;

import java.util.List;

public class IVMainModel {


    public int code;
    public String msg;
    public List<ItemsBean> data;

    public static class ItemsBean {

        public String id;
        public String cateid;
        public String cid;
        public String title;
        public String type;
        public String cover;

        public String h5url;

        public String studycount;

        public String sharecount;
        public String created_at;
        /**
         * An int that defaults to 0, unlike collectcount and the other counts here, which are
         * Strings.
         */
        public int is_collect;
        public String collectcount;
    }
}
