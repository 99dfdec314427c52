// Stand-in for the JAnalytics SDK event, which no registry serves: a plain holder of the extra fields.
package cn.jiguang.analytics.android.api;

import java.util.HashMap;
import java.util.Map;

public abstract class Event {
    protected final Map<String, String> extMap = new HashMap<>();

    public Event addExtMap(Map<String, String> map) {
        if (map != null) {
            extMap.putAll(map);
        }
        return this;
    }
}
