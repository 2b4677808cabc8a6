package com.alipay.mobile.common.logagent;

/**
 * Shared values of the log agent. lock guards the agent's log files: LogBaseHelper reads and
 * rewrites them only while holding it.
 */
public class Constants {
    public static final Object lock = new Object();
}
