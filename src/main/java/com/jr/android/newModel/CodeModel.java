package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

/**
 * Answer to sending an SMS code; code 2 means the phone is not registered.
 */
public class CodeModel extends ApiResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String msg_id;

        public String getMsg_id() {
            return msg_id;
        }
    }
}
