/*
 * Extends the downloader's result and progress listener with the state-change and network-limit
 * callbacks that DownloadListener also declares, using the same NetworkLimitCallback.
 */
package com.taobao.downloader.request.task;

import com.taobao.downloader.download.IListener;
import com.taobao.downloader.request.DownloadListener;

import com.taobao.downloader.request.Param;

public interface TaskListener extends IListener {
    void onDownloadStateChange(String path, boolean success);

    void onNetworkLimit(int limitType, Param param, DownloadListener.NetworkLimitCallback callback);

}
