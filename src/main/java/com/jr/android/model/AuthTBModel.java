/*
 * Holds code, msg and a DataBean with three String values: rid, tb_special_id and url.
 */
package com.jr.android.model;

public class AuthTBModel {



    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String rid;
        public String tb_special_id;
        public String url;

    }
}
