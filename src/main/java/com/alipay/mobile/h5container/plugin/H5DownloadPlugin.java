package com.alipay.mobile.h5container.plugin;

/**
 * Holder of the build-time trace probes that the shipped build carries in many methods: each probed
 * statement reads a probe's flag and writes it back. The flags start at 0 and nothing sets them
 * otherwise, so probing changes nothing.
 */
public final class H5DownloadPlugin {
    private H5DownloadPlugin() {
    }

    public static final class Trace {
        private static volatile int flag;

        private Trace() {
        }

        public static boolean isActive() {
            return flag != 0;
        }

        public static void record(int value) {
            flag = value;
        }
    }

    public static final class State {
        private static volatile int flag;

        private State() {
        }

        public static boolean isSet() {
            return flag != 0;
        }

        public static void set(int value) {
            flag = value;
        }
    }
}
