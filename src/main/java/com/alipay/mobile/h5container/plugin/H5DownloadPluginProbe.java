package com.alipay.mobile.h5container.plugin;

/**
 * A build-time trace probe that the shipped build carries in many methods: each probed statement
 * reads the probe's flag and writes it back. The flag starts at 0 and nothing sets it otherwise,
 * so probing changes nothing.
 */
public final class H5DownloadPluginProbe {
    private static volatile int flag;

    private H5DownloadPluginProbe() {
    }

    public static boolean a() {
        return flag != 0;
    }

    public static void b(int value) {
        flag = value;
    }
}
