// Stand-in for the JAnalytics SDK count event, which no registry serves: a plain holder.
package cn.jiguang.analytics.android.api;

public class CountEvent extends Event {
    private String eventId;

    public CountEvent setEventId(String eventId) {
        this.eventId = eventId;
        return this;
    }

    public String getEventId() {
        return eventId;
    }
}
