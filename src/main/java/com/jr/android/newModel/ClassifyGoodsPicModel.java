/*
 * Carries one picture path with its route, under data.
 */
package com.jr.android.newModel;

import app.res.core.route.RouteInfo;
import org.alnotia.core.model.ApiResponse;

public class ClassifyGoodsPicModel extends ApiResponse {

    public DataBean data;

    public static class DataBean {

        public String path;
        public RouteInfo route;
    }
}
