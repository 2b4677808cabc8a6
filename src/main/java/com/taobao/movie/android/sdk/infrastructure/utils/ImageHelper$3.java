/*
 * Downloads the image at one URL to a local file through GlideRequestManager and reports the
 * outcome to an optional listener. run waits on the request's future until the file is ready or
 * the request fails, so it blocks the thread that runs it. On success the listener gets the URL
 * and the file; on failure it gets code 4001 and a message.
 */
package com.taobao.movie.android.sdk.infrastructure.utils;

import android.content.Context;

import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.glide.GlideRequestManager;

import java.io.File;

public final class ImageHelper$3 implements Runnable {
    public transient static volatile IpChange $ipChange;
    public final Context val$context;
    public final ImageDownloader.DownloadImageListener val$downloadImgListener;
    public final String val$fixUrl;

    public ImageHelper$3(Context context, String str, ImageDownloader.DownloadImageListener downloadImageListener) {
        this.val$context = context;
        this.val$fixUrl = str;
        this.val$downloadImgListener = downloadImageListener;
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (ipChange == null || !(ipChange instanceof IpChange)) {
            File file;
            String message;
            try {
                file = (File) GlideRequestManager.with(this.val$context).asFile().load(this.val$fixUrl).submit().get();
                // This fallback message is used only when get returns no file without throwing; a
                // thrown exception supplies its own message instead, and that message may be null.
                message = "download fail!";
            } catch (Exception e) {
                message = e.getMessage();
                file = null;
            }
            // With no listener, the result is dropped after the download has already finished.
            if (this.val$downloadImgListener != null) {
                if (file != null) {
                    this.val$downloadImgListener.onDownloadSuccess(this.val$fixUrl, file);
                } else {
                    this.val$downloadImgListener.onDownloadFail(4001, message);
                }
            }
        } else {
            ipChange.ipc$dispatch("run.()V", new Object[]{this});
        }
    }
}
