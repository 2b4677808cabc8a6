package com.taobao.movie.shawshank.time;

/** The current server time in milliseconds (TimeSyncer's clock), under the names its callers use. */
public class TimeProvider {

    public static long currentTimeMillis() {
        return TimeSyncer.currentServerTime();
    }

    public static long now() {
        return TimeSyncer.currentServerTime();
    }

    public static long a() {
        return TimeSyncer.currentServerTime();
    }

    public static long getCurrentTime() {
        return TimeSyncer.currentServerTime();
    }

    public static long getServerTime() {
        return TimeSyncer.currentServerTime();
    }

    public static long currentTimeSeconds() {
        return TimeSyncer.currentServerTime() / 1000L;
    }
}
