/*
 * Holds one response per cache tag in memory and answers lookups through a callback. put stores a
 * response under its tag and replaces any earlier one with the same tag. get answers the stored
 * response for the request's tag, or builds a local_cache_missing response, so a callback gets an
 * answer on a miss too.
 */
package com.youku.arch.v3.data.local;

import android.text.TextUtils;

import com.youku.arch.v3.data.DataLoadCallback;
import com.youku.arch.v3.data.Response;
import com.youku.arch.v3.io.IRequest;
import com.youku.arch.v3.io.IResponse;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps successful responses in memory, keyed by cache tag, for requests marked needCache.
 */
public class LocalDataSource {

    public static final LocalDataSource instance = new LocalDataSource();

    /**
     * A concurrent map, so put and get need no outer lock when called from different threads.
     */
    private final ConcurrentHashMap<String, IResponse> mCache = new ConcurrentHashMap<>();

    public static LocalDataSource getInstance() {
        return instance;
    }

    public void put(IResponse response) {
        // A response without a tag is dropped, since get looks up by tag alone.
        if (response == null || TextUtils.isEmpty(response.getCacheTag())) {
            return;
        }
        mCache.put(response.getCacheTag(), response);
    }

    /**
     * Answers the cached response of the request's cache tag, or one with retCode
     * "local_cache_missing".
     */
    public void get(IRequest request, DataLoadCallback callback) {
        IResponse response = null;
        String tag = request == null ? null : request.getCacheTag();
        if (!TextUtils.isEmpty(tag)) {
            response = mCache.get(tag);
        }
        // Also reached for a null request or an empty tag; the id then falls back to 0.
        if (response == null) {
            response = new Response.Builder()
                    .setId(request == null ? 0 : request.getId())
                    .setCacheTag(tag)
                    .setSource("local")
                    .setRetCode("local_cache_missing")
                    .setRetMessage("local_cache_missing")
                    .build();
        }
        // A null callback simply gets nothing; the lookup still runs.
        if (callback != null) {
            callback.onResponse(response);
        }
    }
}
