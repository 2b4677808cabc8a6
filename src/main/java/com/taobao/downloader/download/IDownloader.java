package com.taobao.downloader.download;

import unnamed.DownloadItem;

/**
 * Runs downloads item by item and reports to an IListener. It can be paused or cancelled from
 * another thread.
 */
public interface IDownloader {
    void download(DownloadItem item, IListener listener);

    void pause();

    void cancel();
}
