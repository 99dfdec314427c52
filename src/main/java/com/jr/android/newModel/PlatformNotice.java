/*
 * Maps one notice from JSON; the Moshi @Json annotation binds the Java keyword abstract to the
 * field abstract_, which getAbstract returns.
 */
package com.jr.android.newModel;

import app.res.core.route.RouteInfo;
import com.squareup.moshi.Json;

/**
 * One notice; is_read "0" shows the unread dot, router.route is opened on tap.
 */
public class PlatformNotice {

    public String type;
    public String title;
    public String turn_time;
    /**
     * Kept as a string, so an unread notice carries the text 0, not the number.
     */
    public String is_read;
    public Router router;
    @Json(name = "abstract")
    public String abstract_;

    public String getAbstract() {
        return abstract_;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getTurn_time() {
        return turn_time;
    }

    public String is_read() {
        return is_read;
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
