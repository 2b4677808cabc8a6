package com.taobao.movie.shawshank.time;

public class ServerTime {
    /**
     * Delegates to TimeSyncer's server time instead of the device clock.
     */
    public static long getCurrentTime() {
        return TimeSyncer.getServerTime();
    }
}
