package com.taobao.downloader.manager.task;

/**
 * 保存网络状态种类
 */
public class NetworkStatus {
    /**
     * Plain holder for network type and subtype; nothing here sets or checks the values.
     */
    public int networkType;
    public int subType;
}
