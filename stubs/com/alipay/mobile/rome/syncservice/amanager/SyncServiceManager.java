// Stand-in for the long-link sync SDK's manager (no package registry serves it): it keeps the
// settings it is given and the businesses registered with its service, but opens no link, so no
// message or command ever arrives.
package com.alipay.mobile.rome.syncservice.amanager;

import android.content.Context;

import com.alipay.mobile.rome.syncservice.api.LongLinkSyncService;

public class SyncServiceManager {

    private static SyncServiceManager instance;

    private final LongLinkSyncService service = new LongLinkSyncService();

    public static synchronized SyncServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new SyncServiceManager();
        }
        return instance;
    }

    public LongLinkSyncService getLongLinkSyncService() {
        return service;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setDeviceAndUserbasedbiz(String[] deviceBizs, String[] userBizs) {
    }

    public void setDefaultRegisterDeviceAndUserbasedbiz(String[] deviceBizs, String[] userBizs) {
    }

    public void setAppName(String appName) {
    }

    public void setDeviceId(String deviceId) {
    }

    public void setHostAddr(String host, int port, boolean ssl) {
    }

    public void setProductId(String productId) {
    }

    public void setProductVersion(String productVersion) {
    }

    public void setTid(String tid) {
    }

    public void setUserInfo(String userId, String sessionId) {
    }

    public void setConnActionActive() {
    }

    public void init() {
    }

    /** No link is opened. */
    public void startLink() {
    }

    public void stopLink() {
    }

    public void appLeave() {
    }
}
