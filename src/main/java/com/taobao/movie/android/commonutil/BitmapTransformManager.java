/*
 * Keeps bitmaps by id in one shared instance, so one screen can store a bitmap and another fetch
 * it; readers get a mutable ARGB_8888 copy.
 */
package com.taobao.movie.android.commonutil;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.taobao.movie.android.utils.DataUtil;

import java.util.HashMap;

public class BitmapTransformManager {
    private static BitmapTransformManager instance;

    private HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>(2);

    public static BitmapTransformManager getInstance() {
        if (instance == null) {
            instance = new BitmapTransformManager();
        }
        return instance;
    }

    /**
     * Empty ids and null bitmaps are ignored; a repeated id replaces the earlier bitmap.
     */
    public void putBitmap(String bitmapId, Bitmap bitmap) {
        if (!TextUtils.isEmpty(bitmapId) && bitmap != null) {
            bitmaps.put(bitmapId, bitmap);
        }
    }

    public Bitmap getBitmap(String bitmapId) {
        Bitmap bitmap = bitmaps.get(bitmapId);
        // A recycled bitmap reads as missing; otherwise the caller gets its own copy and the
        // stored bitmap is left as it was.
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } else {
            return null;
        }
    }

    public void clearCache() {
        if (!DataUtil.isMapEmpty(bitmaps)) {
            bitmaps.clear();
        }
    }
}
