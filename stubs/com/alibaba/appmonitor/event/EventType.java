// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.event;

public enum EventType {
    ALARM(65501, "alarmData", 30, 300),
    COUNTER(65502, "counterData", 30, 300),
    OFFLINE_COUNTER(65133, "offlineCounterData", 30, 300),
    STAT(65503, "statData", 30, 300);

    private final int eventId;
    private final String aggregateEventArgsKey;
    private final int foregroundStatisticsInterval;
    private final int backgroundStatisticsInterval;

    EventType(int eventId, String aggregateEventArgsKey, int foreground, int background) {
        this.eventId = eventId;
        this.aggregateEventArgsKey = aggregateEventArgsKey;
        this.foregroundStatisticsInterval = foreground;
        this.backgroundStatisticsInterval = background;
    }

    public static EventType getEventType(int eventId) {
        for (EventType type : values()) {
            if (type.eventId == eventId) {
                return type;
            }
        }
        return null;
    }

    public int getEventId() {
        return eventId;
    }

    public String getAggregateEventArgsKey() {
        return aggregateEventArgsKey;
    }

    public int getForegroundStatisticsInterval() {
        return foregroundStatisticsInterval;
    }

    public int getBackgroundStatisticsInterval() {
        return backgroundStatisticsInterval;
    }
}
