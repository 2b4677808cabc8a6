package com.taobao.movie.shawshank.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Response texts by cache key, with the time each was stored. */
public interface ShawshankCache {

    @Nullable
    String get(@NonNull String key, boolean cacheOption);

    void put(@NonNull String key, @NonNull String value, boolean cacheOption);

    long getCachedTime(@NonNull String key);

    void updateCachedTime(@NonNull String key, long time);
}
