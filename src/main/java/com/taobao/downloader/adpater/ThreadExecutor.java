package com.taobao.downloader.adpater;

/**
 * Runs the downloader's background work on the app's own threads when set in Configuration.
 */
public interface ThreadExecutor {
    void execute(Runnable runnable);
}
