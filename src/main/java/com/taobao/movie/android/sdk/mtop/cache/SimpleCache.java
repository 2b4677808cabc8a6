/*
 * String-keyed cache contract with a cached time per key, retrieval of the latest entries by
 * count, bulk removal and closing.
 */
package com.taobao.movie.android.sdk.mtop.cache;

import java.util.ArrayList;

public interface SimpleCache {

    String get(String key);

    String put(String key, String value);

    String remove(String key);

    long getCachedTime(String key);

    void updateCachedTime(String key, final long time);

    ArrayList<String> getLatest(final int count);

    void removeAll();

    void close();
}
