package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

/**
 * Splash-ad switch: data "on" shows the Pangle splash.
 */
public class CheckAdModel extends ApiResponse {

    public String data;

    public String getData() {
        return data;
    }
}
