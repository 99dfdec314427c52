package com.jr.android.model;

import com.jr.android.newModel.BannerAd;

import org.alnotia.core.model.ApiResponse;

/** The advert slots and menu at the top of a shopping-site channel (home/jp with type pdd, vph...). */
public class JDPModel extends ApiResponse {

    public BannerAd data;

    public BannerAd getData() {
        return data;
    }
}
