package com.alibaba.pictures.dolores.time;

/**
 * The server's clock as seen from this device: the local time plus the offset learnt from the
 * gateway's answers ({@link #sync}). Without a sync the local time is used.
 */
public final class TimeSyncer {

    public static final TimeSyncer INSTANCE = new TimeSyncer();
    public static final Clock h = new Clock();
    public static final Clock instance = h;

    private static volatile long offset;
    private static volatile boolean synced;

    private TimeSyncer() {
    }

    /** Records the server time (milliseconds) just read from an answer. */
    public static void sync(long serverTimeMillis) {
        if (serverTimeMillis > 0) {
            offset = serverTimeMillis - System.currentTimeMillis();
            synced = true;
        }
    }

    /** True once a server time has been learnt. */
    public static boolean isSynced() {
        return synced;
    }

    public static long getServerTime() {
        return System.currentTimeMillis() + offset;
    }

    public static long currentServerTime() {
        return getServerTime();
    }

    public static long currentTimeMillis() {
        return getServerTime();
    }

    public static long getCurrentTime() {
        return getServerTime();
    }

    public static long getSyncedTime() {
        return getServerTime();
    }

    public static long currentTime() {
        return getServerTime();
    }

    public static long serverTimeMillis() {
        return getServerTime();
    }

    public static long f() {
        return getServerTime();
    }

    /** Instance view of the same clock, for callers that hold an object. */
    public static final class Clock {

        public long i() {
            return getServerTime();
        }

        public long getServerTime() {
            return TimeSyncer.getServerTime();
        }

        public long getServerTimeMillis() {
            return TimeSyncer.getServerTime();
        }

        public long currentTimeMillis() {
            return TimeSyncer.getServerTime();
        }
    }
}
