package com.alibaba.ariver.commonability.map.api.log;

import android.content.Context;
import android.util.Log;

/** Loggers of the map ability. */
public class MapLoggerFactory {
    private static final PerformanceLogger PERFORMANCE_LOGGER = new PerformanceLogger();

    public static PerformanceLogger getPerformanceLogger() {
        return PERFORMANCE_LOGGER;
    }

    /** Launch times of the map JS APIs (logged). */
    public static class PerformanceLogger {
        public void logJsApiLaunchTime(Context context, String appId, String jsApiTag, long costMs) {
            Log.d("MapPerformance", appId + " " + jsApiTag + " " + costMs + "ms");
        }
    }
}
