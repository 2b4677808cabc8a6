/*
 * Static image helpers built on two loaders. One is an asynchronous download through
 * MoImageDownloader that reports to a DownloadImgListener. The other is a blocking Glide fetch
 * that returns the bitmap or null. Both pass the url through CDNHelper.prependCdnAddress first,
 * and the other load methods are thin aliases of these two. maskRoundCorner is a separate drawing
 * step that can be applied to any loaded bitmap.
 */
package com.taobao.movie.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageDownloader;
import com.bumptech.glide.Glide;
import com.alibaba.pictures.moimage.MoImageLoadException;

import unnamed.Logger4;

public class ImageHelper {
    @Deprecated
    public static void loadBitmap(final Context context, final String url, final DownloadImgListener<Bitmap> listener){
        // An empty or null url fails at once, on the calling thread, without starting a download.
        if(TextUtils.isEmpty(url)){
            if(listener!=null)
                listener.onFail(4001,"error:url==null||url is empty");
            return;
        }
        
        String cdnUrl = CDNHelper.getInstance().prependCdnAddress(url);
        MoImageDownloader.with(context).load(cdnUrl).download(new com.alibaba.pictures.moimage.DownloadImgListener() {
            @Override
            public void onDownloaded(@Nullable String path, Object resource) {
                Bitmap tempBitmap = (Bitmap) resource;
                if (listener != null) {
                    try {
                        if (tempBitmap != null) {
                            // The listener gets the url as the caller passed it, not the
                            // CDN-prefixed one, so callers can match results by their own key.
                            listener.onDownloaded(url, tempBitmap);
                        } else {
                            listener.onFail(4001, "error:resource==null!");
                        }
                    } catch (Throwable e) {
                        // A throw from the caller's onDownloaded also lands here, so one listener
                        // can see onDownloaded followed by onFail for the same load.
                        listener.onFail(4001, "error:" + e.getMessage());
                    }
                }
            }
    
            @Override
            public void onFail(@NonNull MoImageLoadException e, @Nullable String model) {
                if(listener!=null){
                    // Every failure uses code 4001; the message is the model reported by the
                    // downloader, which is marked nullable.
                    listener.onFail(4001, model);
                }
            }
        });
    }
    
    /**
     * The same download as loadBitmap (the url may be a full url or a CDN path).
     */
    public static void downloadImage(final Context context, final String url, final DownloadImgListener<Bitmap> listener) {
        loadBitmap(context, url, listener);
    }

    /**
     * The same blocking load as fetchBitmap.
     */
    public static Bitmap loadBitmap(Context context, String url) {
        return fetchBitmap(context, url);
    }

    public static Bitmap fetchBitmap(Context context, String url){
        Bitmap tempBitmap = null;
        url = CDNHelper.getInstance().prependCdnAddress(url);
        if (!TextUtils.isEmpty(url) && context != null) {
            try {
                // submit().get() blocks until Glide finishes, so call this from a background
                // thread; any exception from the load is logged and leaves the result null.
                tempBitmap = Glide.with(context).asBitmap().load(url).submit().get();
            } catch (Exception e) {
                Logger4.e("ImageHelper", e.toString());
            }
        }
        return tempBitmap;
    }
    
    /**
     * A copy of the bitmap, in the given config, with its corners rounded by radius pixels; the
     * corners outside the curve are transparent.
     */
    public static Bitmap maskRoundCorner(Bitmap bitmap, int radius, Bitmap.Config config) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP tiling would repeat edge pixels, but the shader is drawn only inside a rect of the
        // bitmap's own size, so no clamped area shows and the source bitmap is not drawn on. With
        // radius 10 on a 100x100 image, each corner curves over its outer 10 pixels.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);
        return out;
    }

    /**
     * Result callback for these helpers and ImageLoadTask, which report every failure with
     * error_code 4001.
     */
    public interface DownloadImgListener<T> {
        void onDownloaded(String id, T resource);
        
        void onFail(int error_code, String msg);
    }
}
