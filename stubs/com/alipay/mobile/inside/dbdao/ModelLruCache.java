// Stand-in for the mini-app container's "inside" host: the recent-app LRU cache (holds
// as many entries as AromeRecentAppStorage.CACHE_MAX_SIZE, 10; an evicted key is passed to the listener).
package com.alipay.mobile.inside.dbdao;

import android.util.LruCache;

public class ModelLruCache<K, V> extends LruCache<K, V> {
    private final EntryRemovedListener listener;

    public ModelLruCache(EntryRemovedListener listener) {
        super(10);
        this.listener = listener;
    }

    @Override
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
        if (evicted && listener != null) {
            listener.onRemoved(key);
        }
    }
}
