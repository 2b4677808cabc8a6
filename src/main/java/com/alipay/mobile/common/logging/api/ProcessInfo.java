package com.alipay.mobile.common.logging.api;

/** Which process of the app the code runs in. */
public interface ProcessInfo {
    boolean isMainProcess();

    boolean isLiteProcess();

    /** Whether an activity (not a service or receiver) started the process. */
    boolean isStartupByAnyActivity();
}
