package com.taobao.monitor.impl.common;

import com.taobao.monitor.impl.trace.IDispatcher;

import java.util.HashMap;
import java.util.Map;

/**
 * The APM's event dispatchers by name (e.g. "APPLICATION_GC_DISPATCHER"); getDispatcher answers
 * null for a name nothing was added under.
 */
public class DispatcherRegistry {

    private static final Map<String, IDispatcher> dispatchers = new HashMap<>();

    public static synchronized void addDispatcher(String name, IDispatcher dispatcher) {
        dispatchers.put(name, dispatcher);
    }

    public static synchronized IDispatcher getDispatcher(String name) {
        return dispatchers.get(name);
    }

    /** True when there is no dispatcher. */
    public static boolean isNull(IDispatcher dispatcher) {
        return dispatcher == null;
    }
}
