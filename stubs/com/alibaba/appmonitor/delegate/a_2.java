// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.delegate;

import com.alibaba.appmonitor.event.EventType;
import java.util.HashMap;
import java.util.Map;

/** Monitor settings: statistics intervals are kept; no event is ever sent. */
public class a_2 {
    private static final Map<EventType, Integer> INTERVALS = new HashMap<>();

    /** The common dimensions added to every event: none here. */
    public static Map<String, String> b() {
        return new HashMap<>();
    }

    /** Sets the statistics interval of an event type. */
    public static synchronized void h(EventType type, int interval) {
        INTERVALS.put(type, interval);
    }

    /** Flushes pending events: none are held. */
    public static void i() {
    }
}
