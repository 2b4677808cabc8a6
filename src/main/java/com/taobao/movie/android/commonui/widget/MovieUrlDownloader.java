/*
 * Fetches a remote image as a Bitmap for callers of MovieAppInfo.UrlImageViewDownloader, without
 * showing it in any view. Each download method first turns the given address into a CDN address
 * through CDNHelper, reports null at once when that address is empty, and otherwise hands it to
 * MoImageDownloader. The download callbacks give the listener a copy of the loaded bitmap, or null
 * when loading or copying fails.
 */
package com.taobao.movie.android.commonui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * 图片下载器 只支持下载，不支持加载
 *
 */
@Deprecated
public class MovieUrlDownloader implements MovieAppInfo.UrlImageViewDownloader {

    @Override
    @Deprecated
    public void download(final Context context, final String imgUrl, final int width, final int height, final downloadResultListener downloadResultListener) {
        // Defaults the copy's pixel format to ARGB_8888 and delegates to the overload that takes a
        // config.
        download(context, imgUrl, width, height, Bitmap.Config.ARGB_8888, downloadResultListener);
    }

    @Override
    @Deprecated
    public void download(final Context context, final String imgUrl, final int width, final int height, final Bitmap.Config config, final downloadResultListener downloadResultListener) {
        // A null Context throws instead of being reported to the listener as a null result.
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        }

        // The requested width and height go into building the address, so different sizes give
        // different URLs.
        String url = CDNHelper.getInstance().getImageUrl(context, width, height, imgUrl);
        // When no address can be built, the listener gets null synchronously on the caller's
        // thread, and no download starts.
        if (TextUtils.isEmpty(url)) {
            if (downloadResultListener != null) {
                downloadResultListener.onResult(null);
            }
            return;
        }
        MoImageDownloader.with(context).load(url).download(new DownloadImgListener<Bitmap>() {

            @Override
            public void onFail(@NonNull MoImageLoadException error, @Nullable String errorUrl) {
                // Exceptions thrown by the listener while handling the failure are swallowed here.
                try {
                    if (null != downloadResultListener) {
                        downloadResultListener.onResult(null);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDownloaded(@Nullable String loadedUrl, Bitmap b) {
                // Set just before each onResult call, so the catch block can tell whether the
                // listener was already reached.
                boolean delivered = false;
                try {
                    if (null != downloadResultListener) {
                        if (b != null) {
                            // The listener receives its own immutable copy rather than the
                            // loader's instance; a null config falls back to ARGB_8888.
                            Bitmap copy = b.copy(config == null ? Bitmap.Config.ARGB_8888 : config, false);
                            delivered = true;
                            downloadResultListener.onResult(copy);
                        } else {
                            delivered = true;
                            downloadResultListener.onResult(null);
                        }
                    }
                } catch (Throwable throwable) {
                    // Catches Throwable, so errors such as OutOfMemoryError during the copy are
                    // caught too. If the listener itself threw, it is not called again.
                    if (!delivered && null != downloadResultListener) {
                        downloadResultListener.onResult(null);
                    }
                }
            }
        });
    }

    /**
     * Unlike the sized overload, this one has no null-Context check and always copies as
     * ARGB_8888.
     */
    @Override
    @Deprecated
    public void download(final Context context, String url, final downloadResultListener downloadResultListener) {
        // Only adds the CDN prefix; no size is put into the address.
        url = CDNHelper.getInstance().prependCdnAddress(url);
        if (TextUtils.isEmpty(url)) {
            if (downloadResultListener != null) {
                downloadResultListener.onResult(null);
            }
            return;
        }
        MoImageDownloader.with(context).load(url).download(new DownloadImgListener<Bitmap>() {

            @Override
            public void onFail(@NonNull MoImageLoadException error, @Nullable String errorUrl) {
                try {
                    if (null != downloadResultListener) {
                        downloadResultListener.onResult(null);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onDownloaded(@Nullable String loadedUrl, Bitmap b) {
                boolean delivered = false;
                try {
                    if (null != downloadResultListener) {
                        if (b != null) {
                            Bitmap copy = b.copy(Bitmap.Config.ARGB_8888, false);
                            delivered = true;
                            downloadResultListener.onResult(copy);
                        } else {
                            delivered = true;
                            downloadResultListener.onResult(null);
                        }
                    }
                } catch (Throwable throwable) {
                    // Calls the listener with null only when the copy failed before delivery; if
                    // this call itself throws, the error is not caught here.
                    if (!delivered && null != downloadResultListener) {
                        downloadResultListener.onResult(null);
                    }
                }
            }

        });
    }
}
