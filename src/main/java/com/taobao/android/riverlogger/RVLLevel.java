package com.taobao.android.riverlogger;

/**
 * Severity of a log line.
 */
public enum RVLLevel {
    Error,
    Warn,
    Info,
    Debug
}
