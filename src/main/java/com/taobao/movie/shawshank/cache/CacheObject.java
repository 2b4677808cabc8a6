/*
 * Cache entry with a string key, stamped with the time it was created; compareTo orders entries by
 * that stamp, oldest first.
 */
package com.taobao.movie.shawshank.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CacheObject implements Comparable {

    @Nullable
    public String key;
    public long timestamp;

    protected CacheObject(@NonNull String className, @NonNull String key) {
        this.key = key;
        timestamp = System.currentTimeMillis();
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // Raw Comparable: comparing with a non-CacheObject throws ClassCastException. Example:
        // stamps 100 vs 200 give -1, equal stamps give 0.
        CacheObject co = (CacheObject) o;
        if (timestamp > co.timestamp) {
            return 1;
        } else if (timestamp < co.timestamp) {
            return -1;
        }
        return 0;
    }
}
