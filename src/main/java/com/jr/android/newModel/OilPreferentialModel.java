package com.jr.android.newModel;

import org.alnotia.core.model.ApiResponse;

import java.util.List;

/**
 * A page of fuel stations (oil_card/oil_card_list).
 */
public class OilPreferentialModel extends ApiResponse {
    public List<OilPreferential> data;
}
