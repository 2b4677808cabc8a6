/*
 * A process-wide bitmap cache held in memory. A lazily created singleton wraps an LruCache with a
 * budget of 1 MB, measured in bitmap bytes, and evicts the least recently used entries once the
 * total goes over it. Adding a bitmap never replaces an entry already stored under the same key.
 */
package com.youku.arch.v3.util;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

public class BitmapCache {

    /**
     * volatile is required for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    private volatile static BitmapCache sInstance;
    private LruCache<String, Bitmap> mMemoryCache;

    private BitmapCache() {
        //1M
        int memoryCacheSize = 1024 * 1024;
        mMemoryCache = new LruCache<String, Bitmap>(memoryCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // Cost is row bytes times height. A 100x100 ARGB_8888 bitmap costs 400*100 =
                // 40,000 bytes, so about 26 of them fit in 1,048,576.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    public static BitmapCache getInstance() {
        if (null == sInstance) {
            synchronized (BitmapCache.class) {
                if (null == sInstance) {
                    sInstance = new BitmapCache();
                }
            }
        }
        return sInstance;
    }

    /**
     * A null key or bitmap is ignored. If the key is already cached, the old bitmap stays, and the
     * get marks it as recently used.
     */
    public void addBitmapToCache(String key, Bitmap bitmap) {
        if (null == key || null == bitmap) {
            return;
        }
        if (null != mMemoryCache) {
            Bitmap memBitmap = mMemoryCache.get(key);
            if (null == memBitmap) {
                mMemoryCache.put(key, bitmap);
            }
        }
    }

    public void clearCaches() {
        if (null != mMemoryCache) {
            mMemoryCache.evictAll();
        }
    }

    /**
     * Returns null on a miss.
     */
    public Bitmap getBitmapFromCache(String key) {
        Bitmap bmp;
        if (null != mMemoryCache) {
            bmp = mMemoryCache.get(key);
            if (null != bmp) {
                return bmp;
            }
        }
        return null;
    }

}
