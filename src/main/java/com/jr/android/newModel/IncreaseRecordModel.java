/*
 * Wraps record lines as data, a list that starts empty rather than null; each line keeps its
 * yuanbao, price, money, status and time as text for display.
 */
package com.jr.android.newModel;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class IncreaseRecordModel extends ApiResponse {

    public List<DataBean> data = new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One line of the increase record.
     */
    public static class DataBean {
        public String id;
        public String title;
        public String yuan_bao;
        public String price;
        public String money;
        public String status_text;
        public String created_at;
    }
}
