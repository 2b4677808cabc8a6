/*
 * Holds bitmaps in memory under string keys through one shared instance, so code in one place can
 * store an image that other code reads later. Storing under a key recycles the different bitmap it
 * replaces. A read returns a mutable ARGB_8888 copy rather than the stored bitmap, and clear
 * recycles every stored bitmap and then empties the map.
 */
package com.taobao.movie.android.common.util;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taobao.movie.appinfo.util.DataUtil;

import java.util.HashMap;
import java.util.Map;

public class BitmapTransformManager {

    private static BitmapTransformManager instance;

    private HashMap<String, Bitmap> bitmaps = new HashMap<>(2);

    /**
     * Creates the shared instance on the first call and returns that same instance on every later
     * call.
     */
    public static BitmapTransformManager getInstance() {
        if (instance == null) {
            instance = new BitmapTransformManager();
        }
        return instance;
    }

    /**
     * 缓存
     *
     * @param key    唯一值
     * @param bitmap 缓存的bitmap
     */
    public void cacheBitmap(String key, Bitmap bitmap) {
        if (TextUtils.isEmpty(key) || bitmap == null) {
            return;
        }
        Bitmap memoryCache = bitmaps.get(key);
        // The old bitmap is recycled only when it is a different object, so putting the same
        // bitmap again under its key does not recycle the one being stored.
        if (memoryCache != null && !memoryCache.isRecycled() && memoryCache != bitmap) {
            memoryCache.recycle();
        }
        bitmaps.put(key, bitmap);
    }

    /** The name the share content uses for cacheBitmap. */
    public void putBitmap(String key, Bitmap bitmap) {
        cacheBitmap(key, bitmap);
    }

    /**
     * 获取bitmap副本
     *
     * @param key 唯一值
     * @return 返回bitmap副本
     */
    public Bitmap getBitmap(String key) {
        Bitmap bitmap = bitmaps.get(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            // The caller gets a copy it may change or recycle without touching the cached bitmap;
            // a missing or recycled entry gives null.
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        return null;
    }

    public void clear() {
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        if (!DataUtil.isEmptyMap(bitmaps)) {
            for (Map.Entry<String, Bitmap> entry : bitmaps.entrySet()) {
                Bitmap bitmap = entry.getValue();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            bitmaps.clear();
        }
    }
}
