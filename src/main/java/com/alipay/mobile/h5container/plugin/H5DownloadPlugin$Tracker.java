package com.alipay.mobile.h5container.plugin;

/**
 * A build-time trace probe that the shipped build carries in many methods: each probed statement
 * reads the probe's flag and writes it back. The flag starts at 0 and nothing sets it otherwise,
 * so probing changes nothing.
 */
public final class H5DownloadPlugin$Tracker {
    private static volatile int flag;

    private H5DownloadPlugin$Tracker() {
    }

    public static boolean isActive() {
        return flag != 0;
    }

    public static void track(int value) {
        flag = value;
    }
}
