/*
 * data.basic holds the agent's area name and the start and end times of the agency, all as
 * strings.
 */
package com.jr.android.model;

import org.alnotia.core.model.ApiResponse;

/**
 * Regional agent state of the user.
 */
public class QuYuDaiLiModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public Basic basic;

        public static class Basic {

            public String area_name;
            public String area_start_time;
            public String area_end_time;
        }
    }
}
