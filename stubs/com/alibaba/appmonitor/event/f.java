// Stand-in for internals of the app-monitoring SDK (no package registry serves it): events are accepted and dropped; pools simply make new objects.
package com.alibaba.appmonitor.event;

import java.util.HashMap;
import java.util.Map;

/** One event record: id, page, arg and its fields. */
public class f {
    public int a;
    public String b;
    public String c;
    public Map<String, String> d = new HashMap<>();
}
