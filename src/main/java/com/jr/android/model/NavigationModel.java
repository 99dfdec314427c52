/*
 * Holds code, msg and a DataBean with one list of brand types and four lists that share the
 * DataBeanX shape of name, path and route.
 */
package com.jr.android.model;

import app.res.core.route.RouteInfo;

import java.util.List;

public class NavigationModel {


    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public List<BrandTypeDataBean> brand_type;
        public List<DataBeanX> taobao;
        public List<DataBeanX> card_coupon;
        public List<DataBeanX> super_in;
        public List<DataBeanX> super_fun;

        public static class BrandTypeDataBean {

            public String name;
            /**
             * An int id that reads 0 when unset, unlike the String ids used in the other models
             * here.
             */
            public int category_id;

        }

        public static class DataBeanX {

            public String name;
            public String path;
            public RouteInfo route;

        }
    }
}
