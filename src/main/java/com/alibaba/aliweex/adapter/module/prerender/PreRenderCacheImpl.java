/*
 * Keeps pre-render entries in a ConcurrentHashMap keyed by URL, with no size limit or expiry of
 * its own.
 */
package com.alibaba.aliweex.adapter.module.prerender;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

class PreRenderCacheImpl implements IPreRenderCache {
    @NonNull
    private final ConcurrentHashMap<String, Entry> cache = new ConcurrentHashMap<>(8);

    @Override
    public Entry get(String url) {
        // A null or empty URL returns null without touching the map, since ConcurrentHashMap
        // rejects null keys.
        return TextUtils.isEmpty(url) ? null : cache.get(url);
    }

    @Override
    public void put(String url, Entry entry) {
        // A null URL or entry is ignored because ConcurrentHashMap throws on nulls; an entry for
        // an existing URL is replaced.
        if (TextUtils.isEmpty(url) || entry == null) {
            return;
        }
        cache.put(url, entry);
    }

    @Override
    public Entry remove(String url) {
        return TextUtils.isEmpty(url) ? null : cache.remove(url);
    }

    @Override
    public int getSize() {
        return cache.size();
    }
}
