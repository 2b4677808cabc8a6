package com.taobao.movie.shawshank.cache;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The cache used when none is given to ShawshankSDK.init: entries live in one private preferences
 * file, each value beside its stored time. The cache option does not change how an entry is kept.
 */
public class ShawshankDefaultCache implements ShawshankCache {
    private static final String FILE = "shawshank_cache";
    private static final String TIME_PREFIX = "time_";
    private static final String VALUE_PREFIX = "value_";

    private static ShawshankDefaultCache instance;

    private final SharedPreferences preferences;

    private ShawshankDefaultCache(@NonNull Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** One instance per process, built from the first context given. */
    public static synchronized ShawshankDefaultCache getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new ShawshankDefaultCache(context);
        }
        return instance;
    }

    @Nullable
    @Override
    public String get(@NonNull String key, boolean cacheOption) {
        return preferences.getString(VALUE_PREFIX + key, null);
    }

    @Override
    public void put(@NonNull String key, @NonNull String value, boolean cacheOption) {
        preferences.edit().putString(VALUE_PREFIX + key, value).apply();
    }

    @Override
    public long getCachedTime(@NonNull String key) {
        return preferences.getLong(TIME_PREFIX + key, 0L);
    }

    @Override
    public void updateCachedTime(@NonNull String key, long time) {
        preferences.edit().putLong(TIME_PREFIX + key, time).apply();
    }
}
