package com.jr.android.model;

import java.util.List;

import org.alnotia.core.model.ApiResponse;

/**
 * Article categories of the circle pages; a failure text comes in "message".
 */
public class ArticleCategoryModel extends ApiResponse {

    public String message;
    public List<DataBean> data;

    /** One category: its id (the "type" of article/article_list, the "cid" of goods/faquan) and its name. */
    public static class DataBean {
        public String id;
        public String name;
    }
}
