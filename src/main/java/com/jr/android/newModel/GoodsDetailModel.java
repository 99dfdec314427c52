/*
 * Wraps one goods detail as data.
 */
package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

public class GoodsDetailModel extends ApiResponse {

    public GoodsDetail data;
}
