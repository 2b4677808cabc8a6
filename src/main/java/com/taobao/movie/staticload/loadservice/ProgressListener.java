package com.taobao.movie.staticload.loadservice;

/**
 * Reports progress as a long length plus an int count, unlike the single percent in
 * DownloadCallBack.
 */
public interface ProgressListener {
    /**
     * 实时更新进度
     *
     * @param length
     * @param count
     */
    void onProgress(long length, int count);
}
