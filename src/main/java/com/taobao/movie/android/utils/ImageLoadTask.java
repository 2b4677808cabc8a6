/*
 * Runnable that loads a bitmap through ImagePreloader on the thread that runs it, then hands a
 * delivery task to EventBus2 instead of calling the listener directly.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.graphics.Bitmap;

import unnamed.EventBus2;
import unnamed.ImagePreloader;

/**
 * Loads a bitmap for a path and hands the result to the listener.
 */
public class ImageLoadTask implements Runnable {
    final Context                        context;
    final String                         path;
    final ImageHelper.DownloadImgListener downloadListener;
    
    ImageLoadTask(Context context, String path, ImageHelper.DownloadImgListener downloadListener){
        this.context = context;
        this.path = path;
        this.downloadListener = downloadListener;
    }
    
    @Override
    public void run(){
        Bitmap bitmap = ImagePreloader.INSTANCE.loadBitmap(context, path,null);
        final ImageHelper.DownloadImgListener listener = downloadListener;
        final String imagePath = path;
        EventBus2.getInstance().post(() -> deliverResult(listener, bitmap, imagePath));
    }
    
    /**
     * A null listener drops the result; a null bitmap becomes onFail with code 4001; otherwise
     * onDownloaded gets the original path as its id.
     */
    public static void deliverResult(final ImageHelper.DownloadImgListener downloadListener, final Bitmap bitmap,final String path){
        if (downloadListener != null) {
            if (bitmap != null) {
                downloadListener.onDownloaded(path, bitmap);
            } else {
                downloadListener.onFail(4001, "bitmap==null");
            }
        }
    }
}
