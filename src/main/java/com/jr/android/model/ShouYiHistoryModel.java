package com.jr.android.model;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * Monthly settlement history.
 */
public class ShouYiHistoryModel extends ApiResponse {

    public List<DataBean> data;

    /**
     * One settled month.
     */
    public static class DataBean {

        /** The month settled, "yyyy-MM". */
        public String month;
        /** The amount settled for that month. */
        public String money;
        /** Orders counted in it. */
        public String order_count;
        /** When it was settled into the balance. */
        public String created_at;
    }
}
