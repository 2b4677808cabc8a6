package com.taobao.downloader.manager.task;

import com.taobao.downloader.request.DownloadListener;
import com.taobao.downloader.request.Param;

/**
 * What the task manager reports to one request.
 */
public interface TaskListener {
    /** Bytes downloaded so far of the running item. */
    void onProgress(long progress);

    /** One item ended, well or not. */
    void onResult(Task task);

    void onNetworkLimit(int errorCode, Param param, DownloadListener.NetworkLimitCallback callback);

    void onStateChange(String url, boolean isSuccess);
}
