// Stands in for youth banner 1.4's BannerConfig (no registry serves 1.4; the served 2.x has another API): the style and
// indicator-gravity values that the callers pass (style 1 and gravity 6 are also passed as literals).
package com.youth.banner;

public final class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    public static final int TIME = 2000;

    private BannerConfig() {
    }
}
