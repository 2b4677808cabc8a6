package com.youku.vpm.utils;

import android.util.Log;

import java.util.Map;

/**
 * Debug log lines of the play monitor, including a monitor point's dimensions and measures.
 */
public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void printLog(String tag, Map<String, String> dimensions, Map<String, Double> measures) {
        Log.d(tag, "dimensions=" + dimensions + ", measures=" + measures);
    }
}
