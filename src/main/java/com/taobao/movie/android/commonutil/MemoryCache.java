package com.taobao.movie.android.commonutil;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide bitmap hand-over between screens: a page puts a bitmap under a key before it
 * starts the share page, which reads it back under the same key. put with a null bitmap removes
 * the entry.
 */
public class MemoryCache {

    private static final MemoryCache INSTANCE = new MemoryCache();

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Bitmap bitmap) {
        if (bitmap == null) {
            bitmaps.remove(key);
        } else {
            bitmaps.put(key, bitmap);
        }
    }

    public synchronized Bitmap get(String key) {
        return bitmaps.get(key);
    }
}
