// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.delegate;

import java.util.HashMap;
import java.util.Map;

public class c {
    /** The meta data sent with aggregated events: empty here. */
    public static Map<String, Object> a() {
        return new HashMap<>();
    }
}
