package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

import java.util.List;

/**
 * A page of recharge orders (order/get_phone_order).
 */
public class PhoneRechargeListModel extends ApiResponse {
    public List<PhoneRechargeList> data;
}
