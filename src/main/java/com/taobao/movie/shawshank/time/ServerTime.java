/*
 * Exposes the time from TimeSyncer.getServerTime through several static aliases. Each method
 * returns the same value, so callers can use whichever name suits them.
 */
package com.taobao.movie.shawshank.time;

public class ServerTime {
    public static long getCurrentTime() {
        return TimeSyncer.getServerTime();
    }

    /** The same server time, under the names its callers use. */
    public static long now() {
        return TimeSyncer.getServerTime();
    }

    public static long currentTime() {
        return TimeSyncer.getServerTime();
    }

    public static long getServerTime() {
        return TimeSyncer.getServerTime();
    }

    public static long currentTimeMillis() {
        return TimeSyncer.getServerTime();
    }

    public static long getTime() {
        return TimeSyncer.getServerTime();
    }
}
