// Stand-in for internals of the app-monitoring SDK (no package registry serves it): the event kinds and their flush thresholds; nothing is sent.
package com.alibaba.mtl.appmonitor.a;

/** An event kind: its id and how many events trigger a flush. */
public enum f {
    ALARM(65501, 50),
    COUNTER(65502, 50),
    OFFLINE_COUNTER(65133, 50),
    STAT(65503, 50);

    private final int eventId;
    private final int triggerCount;

    f(int eventId, int triggerCount) {
        this.eventId = eventId;
        this.triggerCount = triggerCount;
    }

    /** The kind of an event id, or null. */
    public static f a(int eventId) {
        for (f kind : values()) {
            if (kind.eventId == eventId) {
                return kind;
            }
        }
        return null;
    }

    /** The event id. */
    public int a_4() {
        return eventId;
    }

    /** The flush threshold. */
    public int b() {
        return triggerCount;
    }
}
