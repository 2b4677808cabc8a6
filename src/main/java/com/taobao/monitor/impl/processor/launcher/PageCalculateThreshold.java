package com.taobao.monitor.impl.processor.launcher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-page drawn fraction at which a page counts as visible, set by the app for pages whose content
 * never fills the screen (keyed by the activity/fragment class name or the page name).
 */
public class PageCalculateThreshold {
    private static final Map<String, Float> THRESHOLDS = new ConcurrentHashMap<>();

    /** Sets the threshold of a page. */
    public static void b(String pageName, float threshold) {
        if (pageName != null) {
            THRESHOLDS.put(pageName, threshold);
        }
    }

    /** The threshold of a page; a page with none gets one that is never reached (the default rule applies). */
    public static float getThreshold(String pageName) {
        Float threshold = pageName == null ? null : THRESHOLDS.get(pageName);
        return threshold == null ? Float.MAX_VALUE : threshold;
    }
}
