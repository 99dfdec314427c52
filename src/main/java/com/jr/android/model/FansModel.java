/*
 * One page of fans: total_items and valid_count are whole counts, and items lists the FansItem
 * entries.
 */
package com.jr.android.model;

import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * A page of fans (team members).
 */
public class FansModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public int total_items;
        public int valid_count;
        /**
         * Starts as an empty list, so a DataBean with nothing assigned to items gives an empty
         * list rather than null.
         */
        public List<FansItem> items = new ArrayList<>();
    }
}
