/*
 * Carries an API response whose data holds two power counts, a bigred time and a log list of
 * YYYItem lines, all read through getters.
 */
package com.jr.android.newModel;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class YYYListModel extends ApiResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public int power_surplus;
        public int power_full;
        public int bigred_time;
        /**
         * Has no initial list, unlike several other models here, so it is null until assigned.
         */
        public List<YYYItem> log_list;

        public int getPower_surplus() {
            return power_surplus;
        }

        public int getPower_full() {
            return power_full;
        }

        public int getBigred_time() {
            return bigred_time;
        }

        public List<YYYItem> getLog_list() {
            return log_list;
        }
    }
}
