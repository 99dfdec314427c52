/*
 * Exposes a brand's goods type id and name, product type and icon, plus a routing flag and a
 * nested Router holding a RouteInfo.
 */
package com.jr.android.newModel;

import app.res.core.route.RouteInfo;

/**
 * A privilege brand (card-key goods type); is_router true opens router.route instead.
 */
public class TequanBrand {

    public String goods_type_id;
    public String goods_type_name;
    public String product_type;
    public String icon;
    /**
     * A plain boolean, read through is_router() rather than a get-style getter.
     */
    public boolean is_router;
    public Router router;

    public String getGoods_type_id() {
        return goods_type_id;
    }

    public String getGoods_type_name() {
        return goods_type_name;
    }

    public String getProduct_type() {
        return product_type;
    }

    public boolean is_router() {
        return is_router;
    }

    public Router getRouter() {
        return router;
    }

    /**
     * Wrapper so the JSON router object holds its RouteInfo under route.
     */
    public static class Router {

        public RouteInfo route;

        public RouteInfo getRoute() {
            return route;
        }
    }
}
