/*
 * Holds code, msg and a list of DataBean groups, each carrying display fields and a list of
 * CarouselBean entries.
 */
package com.jr.android.model;

import java.io.Serializable;
import java.util.List;

public class CirItemModel3 {



    public int code;
    public String msg;
    public List<DataBean> data;


    public static class DataBean {

        public String bg_img;

        /**
         * An int that reads 0 when never set.
         */
        public int is_lock;

        public String cid;
        public String name;
        public String short_name;
        public String h5url;


        public int type;
        public List<CarouselBean> carousel;




        /**
         * Only this nested type implements Serializable, so a single entry can be passed where a
         * Serializable is needed while DataBean cannot.
         */
        public static class CarouselBean implements Serializable {

            public String id;
            public String title;
            public String cover;
            public String h5url;
            public String type;
            public String studycount;
            public String likecount;
            /**
             * Boxed Boolean, so it may be null, and unboxing it directly would throw
             * NullPointerException.
             */
            public Boolean isLike;

            public String sharecount;
            public String created_at;



        }
    }
}
