/*
 * Hands out one MovieStorage per origin, kept in a static map keyed by MovieStorage.buildCacheKey.
 * Because the map is static, every handler and every URI with the same scheme, host and port share
 * one storage instance for the life of the process. The string URI is parsed first, and the lookup
 * uses a lock-free check followed by a locked recheck, so concurrent callers never create two
 * instances for one key.
 */
package com.alibaba.pictures.pha.storage;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.pha.core.storage.IStorage;
import com.taobao.pha.core.storage.IStorageHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MovieStorageHandler implements IStorageHandler {
    private static transient ISurgeon $surgeonFlag;

    private static final Map<String, IStorage> storages = new ConcurrentHashMap<>();

    @Override
    public IStorage storageInstance(@NonNull String uri) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (IStorage) surgeon.surgeon$dispatch("2", new Object[]{this, uri});
        }
        Uri uriObj = Uri.parse(uri);

        ISurgeon surgeon1 = $surgeonFlag;
        IStorage instance;
        if (InstrumentAPI.support(surgeon1, "1")) {
            instance = (IStorage) surgeon1.surgeon$dispatch("1", new Object[]{this, uriObj});
        } else {
            String cacheKey = MovieStorage.buildCacheKey(uriObj);

            // Fast path without a lock once the origin has been seen.
            if (storages.containsKey(cacheKey)) {
                instance = storages.get(cacheKey);
            } else {
                // The class lock serializes creation. The recheck is needed because another thread
                // may have inserted the key between the first check and acquiring the lock.
                synchronized (MovieStorageHandler.class) {
                    if (!storages.containsKey(cacheKey)) {
                        instance = new MovieStorage(uriObj);
                        storages.put(cacheKey, instance);
                    } else {
                        instance = storages.get(cacheKey);
                    }
                }
            }
        }
        return instance;
    }
}
