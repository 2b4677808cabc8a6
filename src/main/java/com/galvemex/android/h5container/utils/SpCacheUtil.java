/*
 * Keeps one SpCacheUtil for the process, built by the first getInstance call. Every put, get and
 * remove goes to the same preferences file, and writes use apply.
 */
package com.galvemex.android.h5container.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string cache over one private SharedPreferences file, shared by the whole process.
 */
public class SpCacheUtil {
    private static final String SP_NAME = "h5container_sp_cache";
    private static volatile SpCacheUtil instance;
    private final SharedPreferences sp;

    private SpCacheUtil(Context context) {
        // The application context keeps no activity alive.
        this.sp = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking over the volatile field builds only one instance; the context of any
     * later call is ignored.
     */
    public static SpCacheUtil getInstance(Context context) {
        if (instance == null) {
            synchronized (SpCacheUtil.class) {
                if (instance == null) {
                    instance = new SpCacheUtil(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** The string stored under key, "" when none is. */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
