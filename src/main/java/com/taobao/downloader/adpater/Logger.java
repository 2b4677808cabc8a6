package com.taobao.downloader.adpater;

/**
 * Takes the downloader's log lines when set in Configuration; else they go to the Android log.
 */
public interface Logger {
    void d(String tag, String msg);

    void w(String tag, String msg);
}
