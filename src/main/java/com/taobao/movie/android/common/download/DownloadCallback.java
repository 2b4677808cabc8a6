package com.taobao.movie.android.common.download;

/**
 * Told of a download's progress for its request: start, progress in percent, the saved file's
 * path when done, an error code and message, or a cancel.
 */
public interface DownloadCallback {

    void onStart(DownloadRequest request);

    void onProgress(DownloadRequest request, int progress);

    void onFinished(DownloadRequest request, String filePath);

    void onError(DownloadRequest request, int errorCode, String errorMsg);

    void onCancel(DownloadRequest request);
}
