package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

import java.util.List;

/**
 * A page of fuel orders (oil_card/order_list) or privilege orders (cjkm/kmorderlist).
 */
public class OilOrderModel extends ApiResponse {
    public List<OilOrder> data;
}
