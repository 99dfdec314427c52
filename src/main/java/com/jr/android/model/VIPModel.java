package com.jr.android.model;

import org.alnotia.core.model.ApiResponse;

/**
 * The VIP page data.
 */
public class VIPModel extends ApiResponse {

    public DataBean data;

    /**
     * (fields as the missing VIP fragment binds them)
     */
    public static class DataBean {

    }
}
