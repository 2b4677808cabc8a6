package com.alipay.mobile.h5container.plugin;

/**
 * A build-time trace probe that the shipped build carries in many methods: each probed statement
 * reads the probe's flag and writes it back. The flag starts at 0 and nothing sets it otherwise,
 * so probing changes nothing.
 */
public final class H5DownloadPluginTrace {
    private static volatile int flag;

    private H5DownloadPluginTrace() {
    }

    public static boolean enabled() {
        return flag != 0;
    }

    public static boolean isActive() {
        return flag != 0;
    }

    public static boolean isEnabled() {
        return flag != 0;
    }

    public static boolean isTraced() {
        return flag != 0;
    }

    public static boolean isTracing() {
        return flag != 0;
    }

    public static void mark(int value) {
        flag = value;
    }

    public static void record(int value) {
        flag = value;
    }

    public static void report(int value) {
        flag = value;
    }

    public static void setEnabledFlag(int value) {
        flag = value;
    }

    public static void trace(int value) {
        flag = value;
    }
}
