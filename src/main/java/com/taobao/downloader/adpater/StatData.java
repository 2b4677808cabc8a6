package com.taobao.downloader.adpater;

/**
 * Figures of one finished download, handed to Monitor.stat.
 */
public class StatData {
    public String url;
    public long size;
    public long costTime;
    public boolean success;
}
