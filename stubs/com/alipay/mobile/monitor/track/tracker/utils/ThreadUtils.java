// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.utils;

import java.util.concurrent.ThreadPoolExecutor;

public class ThreadUtils {

    /** No log thread pool is kept: callers run the work themselves. */
    public static ThreadPoolExecutor getLogExecutor() {
        return null;
    }
}
