package com.alibaba.pictures.moimage;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import java.io.File;

/**
 * Fetches an image without a view (as a bitmap), for callers that draw or measure it themselves.
 * Each call of getInstance()/with() starts a new request: load(url) then download(listener).
 */
public class MoImageDownloader {

    private final Object tag;
    private String url;
    private int width;
    private int height;
    private boolean gif;
    private IBitmapTransform transform;
    private volatile boolean cancelled;
    private CustomTarget<?> current;

    private MoImageDownloader(Object tag) {
        this.tag = tag;
    }

    public static MoImageDownloader getInstance() {
        return new MoImageDownloader(null);
    }

    public static MoImageDownloader with() {
        return new MoImageDownloader(null);
    }

    /** The context (or other tag) only names the caller; loading uses the application. */
    public static MoImageDownloader with(@Nullable Object context) {
        return new MoImageDownloader(context);
    }

    public static MoImageDownloader instance() {
        return new MoImageDownloader(null);
    }

    public static MoImageDownloader get() {
        return new MoImageDownloader(null);
    }

    public static MoImageDownloader create(@Nullable Object tag) {
        return new MoImageDownloader(tag);
    }

    public Application getApplication() {
        return Cornerstone.INSTANCE.getApplication();
    }

    public MoImageDownloader load(@Nullable String url) {
        this.url = url;
        return this;
    }

    /** Loads the image scaled to the given size (pixels). */
    public MoImageDownloader load(@Nullable String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
        return this;
    }

    /** Loads the image as an animated GIF (for downloadDrawable). */
    public MoImageDownloader asGif() {
        this.gif = true;
        return this;
    }

    /** Maps the loaded bitmap before it is delivered (bitmap loads only). */
    public MoImageDownloader transform(@Nullable IBitmapTransform transform) {
        this.transform = transform;
        return this;
    }

    /** Drops the running load: its listener is not called any more. */
    public void cancel() {
        cancelled = true;
        final CustomTarget<?> target = current;
        current = null;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> Glide.with(getApplication()).clear(target));
        }
    }

    public MoImageDownloader preload(@Nullable String url) {
        return load(url);
    }

    @Nullable
    public String getImageUrl() {
        return url;
    }

    /** Delivers the bitmap (or the failure) to the listener on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void download(@Nullable DownloadImgListener listener) {
        asBitmap((DownloadImgListener<Bitmap>) listener);
    }

    public void asBitmap(@Nullable DownloadImgListener<Bitmap> listener) {
        final String target = url;
        if (target == null || target.isEmpty()) {
            if (listener != null) {
                listener.onFail(new MoImageLoadException("empty url"), target);
            }
            return;
        }
        RequestBuilder<Bitmap> request = Glide.with(getApplication()).asBitmap().load(target);
        CustomTarget<Bitmap> glideTarget = width > 0 && height > 0 ? new BitmapTarget(listener, target, width, height)
                : new BitmapTarget(listener, target);
        current = glideTarget;
        request.into(glideTarget);
    }

    /**
     * Loads the bitmap on the calling thread and returns it (a background thread: Glide refuses a
     * blocking load on the main thread and throws).
     */
    public Bitmap fetchBitmap() throws Exception {
        if (url == null || url.isEmpty()) {
            throw new MoImageLoadException("empty url");
        }
        RequestBuilder<Bitmap> request = Glide.with(getApplication()).asBitmap().load(url);
        Bitmap bitmap = (width > 0 && height > 0 ? request.submit(width, height) : request.submit()).get();
        return transform != null ? transform.transform(bitmap) : bitmap;
    }

    /**
     * Downloads the original image into Glide's disk cache on the calling thread and returns the
     * cached file (a background thread, as fetchBitmap()).
     */
    public File download() throws Exception {
        if (url == null || url.isEmpty()) {
            throw new MoImageLoadException("empty url");
        }
        return Glide.with(getApplication()).downloadOnly().load(url).submit().get();
    }

    /** The same as fetchBitmap(): a blocking load on a background thread. */
    public Bitmap downloadBitmap() throws Exception {
        return fetchBitmap();
    }

    /** The same as downloadDrawable(listener). */
    public void fetch(@Nullable DownloadImgListener<Drawable> listener) {
        downloadDrawable(listener);
    }

    /** Delivers the image as a drawable (animated for a GIF) to the listener on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void downloadDrawable(@Nullable DownloadImgListener<Drawable> listener) {
        final String target = url;
        if (target == null || target.isEmpty()) {
            if (listener != null) {
                listener.onFail(new MoImageLoadException("empty url"), target);
            }
            return;
        }
        RequestBuilder request = gif ? Glide.with(getApplication()).asGif().load(target)
                : Glide.with(getApplication()).asDrawable().load(target);
        DrawableTarget glideTarget = width > 0 && height > 0 ? new DrawableTarget(listener, target, width, height)
                : new DrawableTarget(listener, target);
        current = glideTarget;
        request.into(glideTarget);
    }

    private final class DrawableTarget extends CustomTarget<Drawable> {
        private final DownloadImgListener<Drawable> listener;
        private final String target;

        DrawableTarget(DownloadImgListener<Drawable> listener, String target) {
            this.listener = listener;
            this.target = target;
        }

        DrawableTarget(DownloadImgListener<Drawable> listener, String target, int width, int height) {
            super(width, height);
            this.listener = listener;
            this.target = target;
        }

        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            if (listener != null && !cancelled) {
                listener.onDownloaded(target, resource);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (listener != null && !cancelled) {
                MoImageLoadException e = new MoImageLoadException("load failed: " + target);
                e.setTag(tag);
                listener.onFail(e, target);
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }

    private final class BitmapTarget extends CustomTarget<Bitmap> {
        private final DownloadImgListener<Bitmap> listener;
        private final String target;

        BitmapTarget(DownloadImgListener<Bitmap> listener, String target) {
            this.listener = listener;
            this.target = target;
        }

        BitmapTarget(DownloadImgListener<Bitmap> listener, String target, int width, int height) {
            super(width, height);
            this.listener = listener;
            this.target = target;
        }

        @Override
        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            if (listener != null && !cancelled) {
                listener.onDownloaded(target, transform != null ? transform.transform(resource) : resource);
            }
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            if (listener != null && !cancelled) {
                MoImageLoadException e = new MoImageLoadException("load failed: " + target);
                e.setTag(tag);
                listener.onFail(e, target);
            }
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }
    }
}
