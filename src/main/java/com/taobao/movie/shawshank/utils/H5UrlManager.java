/*
 * Keeps one process-wide instance holding a retry limit, 3 unless changed, and an atomic counter
 * that callers bump and reset. Nothing in this class compares the counter with the limit, so any
 * retry decision is the caller's.
 */
package com.taobao.movie.shawshank.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class H5UrlManager {
    private int retryLimit = 3;//默认3
    private AtomicInteger counter = new AtomicInteger(0);
    private static volatile H5UrlManager instance = null;

    private H5UrlManager() {
        super();
    }
    public static H5UrlManager getInstance()
    {
        if (instance == null) {
            synchronized (H5UrlManager.class) {
                if (instance == null) {
                    instance = new H5UrlManager();
                }
            }
        }
        return instance;
    }

    public void resetCounter() {
        counter.set(0);
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public void setRetryLimit(int retryLimit) {
        this.retryLimit = retryLimit;
    }

    public int incrementCounter() {
        // Returns the value after the increment, so the first call after resetCounter yields 1.
        return counter.incrementAndGet();
    }
}
