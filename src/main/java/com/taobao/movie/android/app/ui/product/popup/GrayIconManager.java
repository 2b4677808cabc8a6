/*
 * Holds a single shared in-memory map from URL to Bitmap. init must run before getInstance,
 * because getInstance only returns the instance that init last created, and each init call
 * replaces it with an empty cache.
 */
package com.taobao.movie.android.app.ui.product.popup;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class GrayIconManager {
    private static GrayIconManager instance;
    private Map<String, Bitmap> bitmapCache = new HashMap<>();

    private GrayIconManager() {
    }

    public static GrayIconManager getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new GrayIconManager();
    }

    public void clearCache() {
        bitmapCache.clear();
    }

    public Bitmap getBitmap(String url) {
        return bitmapCache.get(url);
    }

    public void putBitmap(String url, Bitmap bitmap) {
        // The first bitmap stored for a URL wins, and later puts for the same URL are ignored
        // until clearCache runs.
        if (bitmapCache.get(url) != null) {
            return;
        }
        bitmapCache.put(url, bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }
}
