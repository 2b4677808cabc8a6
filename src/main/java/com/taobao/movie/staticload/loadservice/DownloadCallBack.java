package com.taobao.movie.staticload.loadservice;

import com.taobao.movie.staticload.download.DownloadException;

/**
 * Listener for one so download: percent progress, then a failure or the local file path.
 */
public interface DownloadCallBack {
    /**
     * 下载进度的回调
     * @param percent
     */
    void onProgress(int percent);

    /**
     * 下载失败的回调
     * @param e
     */
    void onFailed(DownloadException e);

    /**
     * 如果下载成功，会有本地文件路径回调
     * @param path
     */
    void onCompleted(String path);
}
