package com.taobao.tao.log.logger;

import android.util.Log;

import com.taobao.opentracing.api.Span;
import com.taobao.tao.log.LogLevel;

/** Writes the life of a tracing span to the platform log. */
public class SpanLogger {
    private static final String TAG = "TLog.Span";

    public static void logSpanCreated(Span span) {
        Log.d(TAG, "span created: " + span);
    }

    public static void logSpanFinished(Span span) {
        Log.d(TAG, "span finished: " + span);
    }

    /** A message of a span at the given level (debug when none is given). */
    public static void a(Span span, String msg, LogLevel level) {
        int priority = Log.DEBUG;
        if (level != null) {
            switch (level.getName()) {
                case "V": priority = Log.VERBOSE; break;
                case "I": priority = Log.INFO; break;
                case "W": priority = Log.WARN; break;
                case "E": priority = Log.ERROR; break;
                default: break;
            }
        }
        Log.println(priority, TAG, span + " " + msg);
    }
}
