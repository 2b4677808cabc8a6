package com.taobao.downloader.manager.task;

/**
 * 保存网络状态种类
 */
public class NetworkStatus {
    /**
     * netType: 0 none, 1 metered Wi-Fi, 4 Wi-Fi, 2 other; netDetail: link speed or telephony type.
     */
    public int netType;
    public int netDetail;
}
