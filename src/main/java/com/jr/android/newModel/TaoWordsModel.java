package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

/**
 * A generated Taobao password (tao word) for a goods link.
 */
public class TaoWordsModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public String password_simple;
    }
}
