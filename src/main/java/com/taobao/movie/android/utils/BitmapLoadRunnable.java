/*
 * Loads a bitmap from a path on whatever thread runs this task, then posts a callback holding the
 * listener, bitmap and path to the main thread. The static dispatchResult and notifyListener turn
 * a bitmap, or its absence, into onDownloaded or onFail on the listener.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.pictures.moimage.MoImageHelper;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.utils.TaskExcutorHelper;

import unnamed.FavorLoginCallback2;

public class BitmapLoadRunnable implements Runnable {
    private static transient IpChange $ipChange;
    final String path;
    final Context context;
    final ImageHelper.DownloadImgListener downloadImgListener;

    BitmapLoadRunnable(Context context, String str, ImageHelper.DownloadImgListener downloadImgListener) {
        this.context = context;
        this.path = str;
        this.downloadImgListener = downloadImgListener;
    }

    private static void notifyListener(ImageHelper.DownloadImgListener downloadImgListener, Bitmap bitmap, String str) {
        IpChange ipChange = $ipChange;
        // When the runtime supports this key, the arguments go to $ipChange and the listener is
        // not called here.
        if (AndroidInstantRuntime.support(ipChange, "1320365995")) {
            ipChange.ipc$dispatch("1320365995", new Object[]{downloadImgListener, bitmap, str});
        } else if (downloadImgListener != null) {
            if (bitmap != null) {
                downloadImgListener.onDownloaded(str, bitmap);
            } else {
                // A missing bitmap becomes failure code 4001; a null listener gets no call at all.
                downloadImgListener.onFail(4001, "bitmap==null");
            }
        }
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1450551779")) {
            ipChange.ipc$dispatch("1450551779", new Object[]{this});
            return;
        }
        // loadBitmap returns the Bitmap directly, so this thread waits for the load before posting
        // the result.
        final Bitmap bitmap = MoImageHelper.INSTANCE.loadBitmap(this.context, this.path, null);
        TaskExcutorHelper.getInstance().runOnMainThread(new FavorLoginCallback2(this.downloadImgListener, bitmap, this.path));
    }

    public static void dispatchResult(ImageHelper.DownloadImgListener downloadImgListener, Bitmap bitmap, String str) {
        notifyListener(downloadImgListener, bitmap, str);
    }
}
