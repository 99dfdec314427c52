package com.jr.android.model;

import org.alnotia.core.model.ApiResponse;

/**
 * Adverts of the VIP page.
 */
public class VIPADModel extends ApiResponse {

    public DataBean data;

    /**
     * (fields as the VIP page needs them)
     */
    public static class DataBean {

    }
}
