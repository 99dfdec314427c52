// Stand-in for the JAnalytics SDK, which no registry serves: events are accepted and nothing is recorded remotely.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public final class JAnalyticsInterface {
    private JAnalyticsInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onEvent(Context context, Event event) {
    }
}
