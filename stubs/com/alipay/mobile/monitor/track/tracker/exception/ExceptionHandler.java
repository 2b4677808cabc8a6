// Stand-in for the user-behaviour tracking SDK (no package registry serves it): pages and clicks are held as plain data; nothing is reported.
package com.alipay.mobile.monitor.track.tracker.exception;

import android.util.Log;

public class ExceptionHandler {

    /** Tracking faults go to the platform log. */
    public static void handleException(String tag, String msg, BehaviorException.Type type) {
        Log.w(tag, type + ": " + msg);
    }
}
