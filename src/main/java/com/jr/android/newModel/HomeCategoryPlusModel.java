/*
 * Home tabs come as data.list, each with a name, a site and an int category_id, while column_cate
 * carries the checked and unchecked font colours and a category image.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * Home tabs (categories) with the tab colours.
 */
public class HomeCategoryPlusModel extends ApiResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public ColumnCateBean column_cate;
        /**
         * Starts empty, so getList can be iterated without a null check when no tabs were set.
         */
        public List<ListBean> list = new ArrayList<>();

        public ColumnCateBean getColumn_cate() {
            return column_cate;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ColumnCateBean {

            public String checked_fontcolor;
            public String nochecked_fontcolor;
            public String category_image;
        }

        public static class ListBean {

            public String name;
            public String site;
            public int category_id;
        }
    }
}
