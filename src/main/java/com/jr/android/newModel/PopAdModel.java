/*
 * Carries an API response whose data wraps a list of pop-up adverts, each an image path and a
 * RouteInfo.
 */
package com.jr.android.newModel;

import app.res.core.route.RouteInfo;
import java.util.ArrayList;
import java.util.List;
import org.alnotia.core.model.ApiResponse;

public class PopAdModel extends ApiResponse {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The adverts sit one level down, under list, rather than directly in data.
     */
    public static class DataBean {

        /**
         * Starts as an empty list, so getList returns no adverts rather than null unless replaced.
         */
        public List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One pop-up advert: its image and route.
         */
        public static class ListBean {

            public String path;
            public RouteInfo route;

            public String getPath() {
                return path;
            }

            public RouteInfo getRoute() {
                return route;
            }
        }
    }
}
