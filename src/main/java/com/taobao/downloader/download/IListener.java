/*
 * Declares the callbacks a downloader uses to report a finished Task and byte-level progress.
 */
package com.taobao.downloader.download;

import com.taobao.downloader.manager.task.Task;

/**
 * 接口父类
 */
public interface IListener {
    void onResult(Task item);

    void onProgress(long progress);
}
