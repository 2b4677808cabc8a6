package com.alibaba.android.onescheduler;

/**
 * The log the task scheduler writes to; the methods are those of android.util.Log and answer
 * what it answers.
 */
public interface ILogger {

    int d(String tag, String msg);

    int d(String tag, String msg, Throwable tr);

    int e(String tag, String msg);

    int e(String tag, String msg, Throwable tr);

    int i(String tag, String msg);

    int i(String tag, String msg, Throwable tr);

    int v(String tag, String msg);

    int v(String tag, String msg, Throwable tr);

    int w(String tag, String msg);

    int w(String tag, String msg, Throwable tr);

    int w(String tag, Throwable tr);

    int wtf(String tag, String msg);

    int wtf(String tag, String msg, Throwable tr);

    int wtf(String tag, Throwable tr);
}
