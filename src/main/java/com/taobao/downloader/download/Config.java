package com.taobao.downloader.download;

/**
 * Connection settings of a downloader.
 */
public class Config {
    public int connectTimeout = 15000;
    public int readTimeout = 15000;
    public boolean followRedirects = true;
    /** Base wait between retries in milliseconds; the n-th retry waits n times this. */
    public int retryInterval = 1000;
    public int maxRetryCount = 3;

    public boolean canRetry() {
        return maxRetryCount > 0;
    }
}
