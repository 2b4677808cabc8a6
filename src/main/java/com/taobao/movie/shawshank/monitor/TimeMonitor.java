package com.taobao.movie.shawshank.monitor;

/**
 * Holder for the times of one request's phases. Fields are written directly, with no checks.
 */
public class TimeMonitor {

    /**
     * Start time
     */
    public long startTime;

    /**
     * Cache time
     */
    public long cacheTime;

    /**
     * Network time
     */
    public long networkTime;

    /**
     * End time
     */
    public long endTime;
}
