/*
 * Declares callbacks for a download request: per-file errors, finish and state changes, overall
 * progress and completion, and a network-limit prompt. The caller answers that prompt through
 * NetworkLimitCallback, reporting whether the parameters were changed.
 */
package com.taobao.downloader.request;


public interface DownloadListener {
    void onFinish(boolean result);

    void onDownloadError(String id, int code, String errorInfo);

    void onDownloadProgress(int progress);

    void onDownloadFinish(String id, String path);

    void onDownloadStateChange(String id, boolean result);

    void onNetworkLimit(int limitType, Param param, NetworkLimitCallback callback);

    /**
     * Passed to onNetworkLimit; calling hasChangeParams tells the download side whether the Param
     * was altered in response to the limit.
     */
    interface NetworkLimitCallback {
        void hasChangeParams(boolean hasChangeParams);
    }
}
