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
         * One withdrawal.
         */
        public static class ListBean {

            public String money;
            public String created_at;
            /** 0 in progress, 1 paid out, 2 refused (the money went back to the balance). */
            public int status;
            /** Where it was paid to (the masked Alipay account). */
            public String account;
            /** Balance or red-packet withdrawal. */
            public String type_name;
            /** Why it was refused, if it was. */
            public String remark;
        }
    }
}
