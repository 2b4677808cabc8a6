/*
 * Abstract base that turns the finish, progress and state-change callbacks into no-ops, so
 * subclasses need only handle errors, per-file finish and network limits.
 */
package com.taobao.downloader.request;

public abstract class EmptyDownloadListener implements DownloadListener {
    @Override
    public void onFinish(boolean hasError) {
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onDownloadStateChange(String path, boolean success) {
    }
}
