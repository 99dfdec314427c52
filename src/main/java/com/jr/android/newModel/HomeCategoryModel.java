package com.jr.android.newModel;

import java.util.List;

import org.alnotia.core.model.ApiResponse;

/** The goods categories of a shopping site (goods/category with type pdd, vph...). */
public class HomeCategoryModel extends ApiResponse {

    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;
        public String name;
    }
}
