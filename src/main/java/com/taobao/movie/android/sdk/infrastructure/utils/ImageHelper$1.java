/*
 * Carries a context, two image URLs and a download listener into a Runnable so that the download
 * can start later on whatever thread runs it; run passes all four unchanged to
 * ImageDownloader.downloadImage.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import android.content.Context;

import com.android.alibaba.ip.runtime.IpChange;

public final class ImageHelper$1 implements Runnable {
    public transient static volatile IpChange $ipChange;
    public final Context val$context;
    public final ImageDownloader.DownloadImageListener val$downloadImgListener;
    public final String val$fixUrl;
    public final String val$url;

    /**
     * The first string becomes val$fixUrl and the second becomes val$url, and run passes them to
     * downloadImage in that same order.
     */
    public ImageHelper$1(Context context, String str, String str2, ImageDownloader.DownloadImageListener downloadImageListener) {
        this.val$context = context;
        this.val$fixUrl = str;
        this.val$url = str2;
        this.val$downloadImgListener = downloadImageListener;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            ImageDownloader.downloadImage(this.val$context, this.val$fixUrl, this.val$url, this.val$downloadImgListener);
        } else {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        }
    }
}
