/*
 * Static logging front end that wraps every tag with a fixed prefix and forwards to a replaceable
 * LogProxyWorker, which by default is android.util.Log. setProxy swaps the worker for all later
 * calls, and every facade method first checks it, so a null worker turns logging off. The facade
 * exposes v, d, i, w and e, with only e taking a Throwable; the Throwable forms log nothing when
 * the throwable is null.
 */
package com.alipay.mediaflow.utils;

import android.util.Log;

public class LogProxy {
    private static final String TAG = "[MFlowJ]";
    /**
     * Default worker: each method passes tag, message and throwable straight to the matching Log
     * level and returns its result.
     */
    private static LogProxyWorker sProxy = new LogProxyWorker() {
        @Override
        public int v(String tag, String msg) {
            return Log.v(tag, msg);
        }

        @Override
        public int v(String tag, String msg, Throwable throwable) {
            return Log.v(tag, msg, throwable);
        }

        @Override
        public int d(String tag, String msg) {
            return Log.d(tag, msg);
        }

        @Override
        public int d(String tag, String msg, Throwable throwable) {
            return Log.d(tag, msg, throwable);
        }

        @Override
        public int i(String tag, String msg) {
            return Log.i(tag, msg);
        }

        @Override
        public int i(String tag, String msg, Throwable throwable) {
            return Log.i(tag, msg, throwable);
        }

        @Override
        public int w(String tag, String msg) {
            return Log.w(tag, msg);
        }

        @Override
        public int w(String tag, String msg, Throwable throwable) {
            return Log.w(tag, msg, throwable);
        }

        @Override
        public int e(String tag, String msg) {
            return Log.e(tag, msg);
        }

        @Override
        public int e(String tag, String msg, Throwable throwable) {
            return Log.e(tag, msg, throwable);
        }
    };

    /**
     * Applies to every later call from any class, since the worker is a single static field.
     */
    public static void setProxy(LogProxyWorker p) {
        sProxy = p;
    }

    public static void v(String tag, String msg) {
        if (sProxy != null) {
            sProxy.v(buildTag(TAG, tag), msg);
        }
    }

    public static void d(String tag, String msg) {
        if (sProxy != null) {
            sProxy.d(buildTag(TAG, tag), msg);
        }
    }

    public static void i(String tag, String msg) {
        if (sProxy != null) {
            sProxy.i(buildTag(TAG, tag), msg);
        }
    }

    public static void e(String tag, String msg) {
        if (sProxy != null) {
            sProxy.e(buildTag(TAG, tag), msg);
        }
    }

    /**
     * The stack trace text becomes the message; a null throwable means nothing is logged.
     */
    public static void e(String tag, Throwable throwable) {
        if (sProxy != null && throwable != null) {
            sProxy.e(buildTag(TAG, tag), Log.getStackTraceString(throwable));
        }
    }

    /**
     * With a null throwable the message is dropped as well, not logged alone.
     */
    public static void e(String tag, String msg, Throwable throwable) {
        if (sProxy != null && throwable != null) {
            sProxy.e(buildTag(TAG, tag), msg, throwable);
        }
    }

    public static void w(String tag, String msg) {
        if (sProxy != null) {
            sProxy.w(buildTag(TAG, tag), msg);
        }
    }

    /**
     * With prefix "[MFlowJ]" and suffix "Cam" this builds "[[MFlowJ],Cam]", since the prefix
     * already has its own brackets.
     */
    private static String buildTag(final String prefix, final String suffix){
        StringBuilder sb = new StringBuilder();
        sb.append("[")
                .append(prefix)
                .append(",")
                .append(suffix)
                .append("]");
        return sb.toString();
    }

    /**
     * Implementations receive the tag already wrapped by buildTag and return an int as Log does.
     */
    public interface LogProxyWorker {
        int v(String tag, String msg);
        int v(String tag, String msg, Throwable throwable);
        int d(String tag, String msg);
        int d(String tag, String msg, Throwable throwable);
        int i(String tag, String msg);
        int i(String tag, String msg, Throwable throwable);
        int w(String tag, String msg);
        int w(String tag, String msg, Throwable throwable);
        int e(String tag, String msg);
        int e(String tag, String msg, Throwable throwable);
    }
}
