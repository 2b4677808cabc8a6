/*
 * Sends log output either to an installed logger or, when none is set, to Android's Log at the
 * level named by a bit flag (1 verbose up to 16 error); isEnabled lets callers skip building
 * messages that would be dropped.
 */
package com.brinoro.implement;

import android.util.Log;

import com.brinoro.export.IUploaderLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 日志处理
 *
 */
public class LogTool {

    @Retention(RetentionPolicy.SOURCE)
    @interface Definition {

    }

    private final static String TAG = "<arup>";

    static final void setLogger(IUploaderLog logger) {
        LogTool.logger = logger;
    }

    /**
     * Volatile so a logger installed on one thread is seen by logging threads; null means fall
     * back to android.util.Log filtered by levelMask.
     */
    private static volatile IUploaderLog logger = null;
    // all levels enabled: 1 | 2 | 4 | 8 | 16
    private static volatile int levelMask = 31;

    public static final int log(@LogTool.Definition int level, String tag, String msg) {
        return log(level, tag, msg, null);
    }

    public static final int log(@LogTool.Definition int level, String tag, String msg, Throwable t) {
        int r = 0;
        if (tag != null) {
            tag = LogTool.TAG + tag;
        }
        // Read once into a local so a concurrent setLogger cannot clear it between the null check
        // and the call.
        IUploaderLog logger = LogTool.logger;
        if (logger != null) {
            r = logger.a(level, tag, msg, t);
        } else if ((levelMask & level) != 0) {
            switch (level) {
                case 1:
                    r = Log.println(Log.VERBOSE, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
                    break;
                case 2:
                    r = Log.println(Log.DEBUG, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
                    break;
                case 4:
                    r = Log.println(Log.INFO, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
                    break;
                case 8:
                    r = Log.println(Log.WARN, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
                    break;
                case 16:
                    r = Log.println(Log.ERROR, tag, t == null ? msg : msg + '\n' + Log.getStackTraceString(t));
                    break;
            }
        }
        return r;
    }

    public static final boolean isEnabled(@LogTool.Definition int level) {
        IUploaderLog logger = LogTool.logger;
        return logger != null ? logger.a(level) : ((levelMask & level) != 0);
    }
}
