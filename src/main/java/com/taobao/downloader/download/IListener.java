package com.taobao.downloader.download;

import unnamed.DownloadItem;

/**
 * 接口父类
 */
public interface IListener {
    /**
     * Called per item; progress is a long, unlike DownloadListener's int.
     */
    void onResult(DownloadItem item);

    void onProgress(long progress);
}
