/*
 * Callback that a download passes back for completion with a file path, progress and failure.
 */
package com.taobao.movie.android.common.update.download;

public abstract class DownLoadCallBack {
    public String filePath;

    //下载完成
    public abstract void onComplete(String filePath);

    //更新进度
    public abstract void onProgress(int progress);

    //下载失败
    public abstract void onFailed(int failType, String errorMessage);
}
