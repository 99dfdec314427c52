package com.jr.android.model;

import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * Monthly settlement history.
 */
public class ShouYiHistoryModel extends ApiResponse {

    public List<DataBean> data;

    /**
     * One settled month (fields as the missing history list needs them).
     */
    public static class DataBean {

    }
}
