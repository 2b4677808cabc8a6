package com.alibaba.motu.crashreporter;

import java.util.Map;

/** Adds the app's own fields to a crash report when a crash is caught. */
public interface IUTCrashCaughtListener {
    Map<String, Object> onCrashCaught(Thread thread, Throwable throwable);
}
