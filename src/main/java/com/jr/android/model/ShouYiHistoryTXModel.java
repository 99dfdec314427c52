package com.jr.android.model;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * Withdrawal history.
 */
public class ShouYiHistoryTXModel extends ApiResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public List<ListBean> items;

        public List<ListBean> getItems() {
            return items;
        }

        /**
         * One withdrawal (fields as the missing history list needs them).
         */
        public static class ListBean {

        }
    }
}
