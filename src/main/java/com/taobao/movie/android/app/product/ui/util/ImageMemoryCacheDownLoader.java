/*
 * Collects image URLs, downloads each one through MoImageDownloader and keeps the resulting
 * bitmaps in memory, keyed by URL. Callers add URLs with addUrl and then call downloadImages. Each
 * download callback, success or failure, increments loadedCount, and the callback that makes it
 * equal totalCount hands the whole map to the listener, with bitmap left null for entries that did
 * not load. The map and both counters are instance state shared by all callbacks of one batch, and
 * clear empties the map so the instance can be reused.
 */
package com.taobao.movie.android.app.product.ui.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageDownloader;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ImageMemoryCacheDownLoader {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Keyed by URL, so adding the same URL twice replaces the earlier entry and each distinct URL
     * is downloaded once.
     */
    private HashMap<String, ImageMemoryCacheDownLoader.CachedImage> imageMap = new HashMap();
    /**
     * Counts the callbacks that have finished in the current batch; compared against totalCount to
     * detect completion.
     */
    private int loadedCount;
    /**
     * Map size captured when downloadImages starts; URLs added later are not counted in that
     * batch.
     */
    private int totalCount;

    public ImageMemoryCacheDownLoader() {
    }

    public void addUrl(String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, url});
            return;
        }
        // Null or empty URLs are dropped here, so they never reach the map or count toward
        // totalCount.
        if (!TextUtils.isEmpty(url)) {
            ImageMemoryCacheDownLoader.CachedImage cachedImage = new ImageMemoryCacheDownLoader.CachedImage();
            cachedImage.url = url;
            this.imageMap.put(url, cachedImage);
        }
    }

    public void clear() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        if (this.imageMap != null) {
            this.imageMap.clear();
        }
    }

    public void downloadImages(Context context, final ImageMemoryCacheDownLoader.DownLoadListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, context, listener});
            return;
        }
        // Both counters are reset on every call, so a second call starts a new batch over whatever
        // the map holds at that moment.
        this.loadedCount = 0;
        this.totalCount = this.imageMap.size();
        // Nothing to download: report completion right away so the caller is not left waiting.
        if (this.totalCount == 0 && listener != null) {
            listener.onDownLoadeOver(this.imageMap);
            return;
        }
        Iterator iterator = this.imageMap.entrySet().iterator();

        while (iterator.hasNext()) {
            final CachedImage cachedImage = (ImageMemoryCacheDownLoader.CachedImage) ((Map.Entry) iterator.next()).getValue();
            if (cachedImage != null && !TextUtils.isEmpty(cachedImage.url)) {
                MoImageDownloader.with(context).load(cachedImage.url).download(new DownloadImgListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onDownloaded(@Nullable String uri, Object file) {
                        Bitmap bitmap = (Bitmap) file;
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, uri, bitmap});
                            return;
                        }
                        // A null or recycled bitmap leaves the entry's bitmap null, but the entry
                        // still counts as finished below.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            cachedImage.bitmap = bitmap;
                        }

                        ++ImageMemoryCacheDownLoader.this.loadedCount;
                        // Completion depends only on the count, not the order: with 3 URLs,
                        // whichever download finishes third, whether it succeeded or failed,
                        // triggers the listener.
                        if (listener != null && ImageMemoryCacheDownLoader.this.loadedCount == ImageMemoryCacheDownLoader.this.totalCount) {
                            listener.onDownLoadeOver(ImageMemoryCacheDownLoader.this.imageMap);
                        }
                    }

                    @Override
                    public void onFail(@NonNull MoImageLoadException exception, @Nullable String uri) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2")) {
                            surgeon.surgeon$dispatch("2", new Object[]{this, exception, uri});
                            return;
                        }
                        // A failure still counts toward loadedCount so the batch can complete; the
                        // entry keeps a null bitmap.
                        ++ImageMemoryCacheDownLoader.this.loadedCount;
                        if (listener != null && ImageMemoryCacheDownLoader.this.loadedCount == ImageMemoryCacheDownLoader.this.totalCount) {
                            listener.onDownLoadeOver(ImageMemoryCacheDownLoader.this.imageMap);
                        }
                    }
                });
            }
        }
    }

    /**
     * Receives the shared URL-to-image map once every queued download has reported back.
     */
    public interface DownLoadListener {
        void onDownLoadeOver(HashMap<String, CachedImage> imageMap);
    }

    /**
     * Pairs a URL with its downloaded bitmap; bitmap stays null unless a usable bitmap arrived.
     */
    public static class CachedImage {
        public String url;
        public Bitmap bitmap;

        public CachedImage() {
        }
    }
}
