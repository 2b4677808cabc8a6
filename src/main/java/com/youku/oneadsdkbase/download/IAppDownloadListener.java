/*
 * Reports the state of an app download started from an ad: active, paused, failed, finished,
 * installed or idle.
 */
package com.youku.oneadsdkbase.download;

public interface IAppDownloadListener {

    void onDownloadActive(long downloadId, long totalSize, String url, String appName);

    void onDownloadPaused(long downloadId, long totalSize, String url, String appName);

    void onDownloadFailed(long downloadId, long totalSize, String url, String appName);

    /**
     * Unlike the earlier states, finish carries no total size.
     */
    void onDownloadFinished(long downloadId, String url, String appName);

    void onInstalled(String url, String appName);

    void onIdle();

}
