/*
 * Counts the running requests of one url, served or preloaded. Each request creates the shared
 * HttpProxyCache if none exists and increments the count, then decrements it when done. The cache
 * is shut down and dropped when the count reaches zero. The preload switch is remembered, so a
 * cache created later starts with the latest value.
 */
package com.taobao.movie.android.videocache;

import com.taobao.movie.android.videocache.file.FileCache;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The requests of one url share one HttpProxyCache, made for the first and shut down after the
 * last has finished.
 */
final class HttpProxyCacheServerClients {

    /**
     * Atomic, yet start and finish also change it under this object's monitor so creating and
     * shutting down the cache cannot interleave.
     */
    private final AtomicInteger clientsCount = new AtomicInteger(0);
    private final String url;
    private final Config config;
    private volatile HttpProxyCache proxyCache;
    private volatile boolean preloadEnabled = true;

    HttpProxyCacheServerClients(String url, Config config) {
        this.url = url;
        this.config = config;
    }

    void processRequest(GetRequest request, Socket socket) throws ProxyCacheException, IOException {
        startProcessRequest();
        try {
            proxyCache.processRequest(request, socket);
        } finally {
            finishProcessRequest();
        }
    }

    void processPreloadMp4(GetRequest request) throws ProxyCacheException, IOException {
        startProcessRequest();
        try {
            proxyCache.processRequestPreloadMp4(request);
        } finally {
            finishProcessRequest();
        }
    }

    void processPreloadM3u8(GetRequest request) throws ProxyCacheException, IOException {
        startProcessRequest();
        try {
            proxyCache.processRequestPreloadM3U8(request);
        } finally {
            finishProcessRequest();
        }
    }

    void setPreloadSwitch(boolean enabled) {
        preloadEnabled = enabled;
        HttpProxyCache cache = proxyCache;
        if (cache != null) {
            cache.setPreloadEnabled(enabled);
        }
    }

    /**
     * Synchronized with finishProcessRequest, so a request never receives a cache that is being
     * shut down in the same moment.
     */
    private synchronized void startProcessRequest() throws ProxyCacheException {
        if (proxyCache == null) {
            HttpUrlSource source = new HttpUrlSource(url, config.sourceInfoStorage);
            FileCache cache = new FileCache(config.generateCacheFile(url), config.diskUsage);
            proxyCache = new HttpProxyCache(source, cache, config);
            proxyCache.setPreloadEnabled(preloadEnabled);
        }
        clientsCount.incrementAndGet();
    }

    private synchronized void finishProcessRequest() {
        // Example: two requests running, count 2. The first finishes and leaves 1, so the cache is
        // kept. The second leaves 0, so the cache is shut down and the next request builds a new
        // one.
        if (clientsCount.decrementAndGet() <= 0 && proxyCache != null) {
            proxyCache.shutdown();
            proxyCache = null;
        }
    }

    /**
     * Shuts the cache down whether or not requests are running, then zeroes the count.
     */
    void shutdown() {
        synchronized (this) {
            if (proxyCache != null) {
                proxyCache.shutdown();
                proxyCache = null;
            }
        }
        clientsCount.set(0);
    }

    int getClientsCount() {
        return clientsCount.get();
    }
}
