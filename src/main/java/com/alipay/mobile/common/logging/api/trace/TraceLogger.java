/*
 * Levels of the framework's trace log, each taking a tag with a message, a throwable, or both;
 * print carries no level, so each implementation picks one.
 */
package com.alipay.mobile.common.logging.api.trace;

/** The trace (debug) log of the framework. */
public interface TraceLogger {
    void verbose(String tag, String msg);

    void debug(String tag, String msg);

    void info(String tag, String msg);

    void warn(String tag, String msg);

    void warn(String tag, Throwable tr);

    void warn(String tag, String msg, Throwable tr);

    void error(String tag, String msg);

    void error(String tag, Throwable tr);

    void error(String tag, String msg, Throwable tr);

    void print(String tag, String msg);

    void print(String tag, Throwable tr);
}
