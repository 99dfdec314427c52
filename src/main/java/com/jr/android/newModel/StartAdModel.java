package com.jr.android.newModel;

import app.res.core.route.RouteInfo;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

/**
 * Splash adverts; the answer is also cached as JSON under the "startAdPic" pref.
 */
public class StartAdModel extends ApiResponse {

    public List<DataBean> data;

    public static class DataBean {

        public String path;
        public RouteInfo route;
    }
}
