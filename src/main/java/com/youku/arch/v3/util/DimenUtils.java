/*
 * Turns dimension resources into pixel sizes and keeps up to 100 non-zero results in a shared LRU
 * cache keyed by resource id. A null context or a missing resource yields the caller's default.
 * Zero values are never cached, so they are looked up again on every call.
 */
package com.youku.arch.v3.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.DimenRes;
import androidx.collection.LruCache;

public class DimenUtils {

    /**
     * Keyed only by resource id, so a value cached under one Context or configuration is reused
     * for all later callers.
     */
    private static final LruCache<Integer, Integer> sDimens = new LruCache<> (100);

    public static int getDimensionPixelSize(Context context, @DimenRes int resId) {
        return getDimensionPixelSize(context, resId, 0);
    }

    public static int getDimensionPixelSize(Context context, @DimenRes int resId, int defaultValue) {
        if (null == context) {
            return defaultValue;
        }
        Integer value = sDimens.get (resId);
        try {
            if (null == value || 0 == value) {
                value = context.getResources().getDimensionPixelSize(resId);
            }

            if (0 != value) {
                sDimens.put(resId, value);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            //ignore 找不到资源可以忽略
            value = defaultValue;
        }
        return value;
    }

}
