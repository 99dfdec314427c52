package app.res.core.route;

import java.io.Serializable;

/**
 * Server-driven route: type "0" none, "1" native screen, "2" H5 page, "3" awake handler; path names the target.
 */
public class RouteInfo implements Serializable {

    public String type;
    public String path;
    public String url;
    public String title;
    public String data;
    public String eventId;
    /** 1: Taobao authorisation is needed before the route runs. */
    public int is_tb_atuh;
    public int is_new;
    /** When present, a tip dialog is shown before navigating. */
    public Notice notice;

    public static class Notice implements Serializable {
        public String title;
        public String content;
        public String pic;
    }
}
