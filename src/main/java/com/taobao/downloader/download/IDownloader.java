/*
 * Declares a downloader that fetches one Task, reporting to an IListener, and can be paused or
 * cancelled.
 */
package com.taobao.downloader.download;

import com.taobao.downloader.manager.task.Task;

public interface IDownloader {
    void download(Task item, IListener listener);

    void pause();

    void cancel();
}
