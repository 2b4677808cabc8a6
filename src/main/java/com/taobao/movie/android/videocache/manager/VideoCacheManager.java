/*
 * Owns one HttpProxyCacheServer and puts guarded calls in front of it. init decides from free
 * internal storage whether caching is enabled, then builds the server and stores the configuration
 * listener. Later calls fall back to a neutral result (the original URL, false, 0, an empty string
 * or nothing) when the server is missing, and several also do so for an empty URL. Each public
 * method first checks InstrumentAPI.support for its id on the static $surgeonFlag and, if
 * supported, returns surgeon$dispatch's result instead. VideoActivityManager calls
 * clearM3U8InnerCache when its started-activity count falls to zero.
 */
package com.taobao.movie.android.videocache.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.videocache.CacheListener;
import com.taobao.movie.android.videocache.HttpProxyCacheServer;
import com.taobao.movie.android.videocache.utils.FileUtil;
import com.taobao.movie.android.videocache.utils.URLCheckUtils;

import java.io.File;

import unnamed.BooleanUtil;
import unnamed.Logger3;

public class VideoCacheManager implements CacheListener {
    private static final String TAG = "TPP_VideoCache_VideoCacheManager";
    /**
     * File-count limit passed to the builder in init. Because it is a mutable static, a change
     * only affects servers built afterwards.
     */
    public static int DEFAULT_MAX_FILE_COUNT = 250;
    /**
     * Cache size cap in bytes, 600 × 1024 × 1024 (600 MiB). It is also the free-space level at
     * which the cache gets its full budget.
     */
    private static final long DEFAULT_MAX_SIZE = 629145600L;
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until init builds it successfully, and most methods treat null as caching being
     * unavailable.
     */
    private HttpProxyCacheServer httpProxyCacheServer;
    /**
     * Assigned only after the server builds, so it stays null if init returns early on low space
     * or the builder throws.
     */
    private IOrangeVideoCacheListener orangeVideoCacheListener;
    /**
     * Starts true, so before init isShouldUseCahe reports true when no listener is set. Proxying
     * still falls back because the server is null. init overwrites the flag from free space and
     * clears it if the build fails.
     */
    public boolean isDisUkseCache = true;

    private static class VideoCacheManagerHolder {
        private static VideoCacheManager INSTANCE = new VideoCacheManager();

        static VideoCacheManager getInstance() {
            return VideoCacheManagerHolder.INSTANCE;
        }
    }

    private VideoCacheManager() {
    }

    /**
     * Lazily creates the single instance through the holder class, relying on the JVM's
     * thread-safe class initialization.
     */
    public static VideoCacheManager getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (VideoCacheManager) iSurgeon.surgeon$dispatch("1", new Object[0]) : VideoCacheManagerHolder.getInstance();
    }

    /**
     * Returns the cache budget in bytes: the full 600 MiB when at least that much internal storage
     * is free, otherwise a third of the free space. Example: 2 GiB free gives 600 MiB, and 450 MiB
     * free gives 150 MiB.
     */
    private long getMaxAvailableSize() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return ((Long) iSurgeon.surgeon$dispatch("9", new Object[]{this})).longValue();
        }
        long availableInternalMemorySize = FileUtil.getAvailableInternalMemorySize();
        return availableInternalMemorySize >= DEFAULT_MAX_SIZE ? DEFAULT_MAX_SIZE : availableInternalMemorySize / 3;
    }

    /**
     * Empties the server config's in-memory M3U8 LRU cache by trimming it to size 0. It does
     * nothing before init or when the config is null.
     */
    public void clearM3U8InnerCache() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            iSurgeon.surgeon$dispatch("21", new Object[]{this});
            return;
        }
        HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
        if (httpProxyCacheServer != null && httpProxyCacheServer.getConfig() != null) {
            this.httpProxyCacheServer.getConfig().mLruCacheM3u8.trimToSize(0);
        }
    }

    /**
     * Deletes a cached file only when caching is on, the server exists and URLCheckUtils accepts
     * the URL with the listener. Every other case returns false before reaching the server.
     */
    public boolean deleteCacheFile(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("6", new Object[]{this, str})).booleanValue();
        } else if (TextUtils.isEmpty(str) || !this.isShouldUseCahe() || this.httpProxyCacheServer == null) {
            return false;
        } else {
            if (!URLCheckUtils.isUrlValid(str, this.orangeVideoCacheListener)) {
                Logger3.log(TAG, "cache 不合法");
                return false;
            }
            return this.httpProxyCacheServer.deleteCachedFile(str);
        }
    }

    /**
     * Passes the finished preload task to the server. An empty URL or a missing server is silently
     * ignored.
     */
    public void finishOnePreloadTask(String str, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this, str, Integer.valueOf(i)});
        } else if (TextUtils.isEmpty(str)) {
        } else {
            HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
            if (httpProxyCacheServer != null) {
                httpProxyCacheServer.finishOnePreloadTask(str, i);
            }
        }
    }

    /**
     * Returns the server's local address, or an empty string when no server was built.
     */
    public String getLocalAddress() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (String) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
        return httpProxyCacheServer != null ? httpProxyCacheServer.getLocalAddress() : "";
    }

    /**
     * Same as getProxyUrl(url, false), so a file proxy URL comes back with its scheme intact.
     */
    public String getProxyUrl(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? (String) iSurgeon.surgeon$dispatch("3", new Object[]{this, str}) : getProxyUrl(str, false);
    }

    public HttpProxyCacheServer getServer() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "14") ? (HttpProxyCacheServer) iSurgeon.surgeon$dispatch("14", new Object[]{this}) : this.httpProxyCacheServer;
    }

    /**
     * Returns the size of the URL's temporary cache file as reported by the server, or 0 for an
     * empty URL or when there is no server.
     */
    public long getTempFileSize(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            return ((Long) iSurgeon.surgeon$dispatch("18", new Object[]{this, str})).longValue();
        } else if (TextUtils.isEmpty(str)) {
            return 0;
        } else {
            HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
            return httpProxyCacheServer != null ? httpProxyCacheServer.getTempCacheFileSize(str) : 0;
        }
    }

    public void init(Context context, IOrangeVideoCacheListener iOrangeVideoCacheListener) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, context, iOrangeVideoCacheListener});
            return;
        }
        // Caching needs a budget above 500 MiB (524,288,000 bytes). getMaxAvailableSize returns
        // either 600 MiB or a third of free space (under 200 MiB), so in effect at least 600 MiB
        // must be free.
        this.isDisUkseCache = getMaxAvailableSize() > 500 * 1024 * 1024;
        // Low space: returns before building, which leaves the server and listener fields
        // untouched.
        if (!this.isDisUkseCache) {
            return;
        }
        try {
            // The budget is computed again here, so free space is read a second time.
            // optimizeRequest is false when no listener is given.
            this.httpProxyCacheServer = new HttpProxyCacheServer.Builder(context).maxCacheFilesSizeCount(getMaxAvailableSize(), DEFAULT_MAX_FILE_COUNT).optimizeRequest(iOrangeVideoCacheListener == null ? false : iOrangeVideoCacheListener.isOptimizeRequest()).build();
            this.orangeVideoCacheListener = iOrangeVideoCacheListener;
        } catch (Exception e) {
            BooleanUtil.handleException(e);
            Logger3.log(TAG, "init error = " + e.getMessage());
            this.isDisUkseCache = false;
        }
    }

    /**
     * Delegates to the server's isCached and returns false without a server. Unlike most URL
     * methods here, it passes an empty URL through unchecked.
     */
    public boolean isFileFullCached(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("17", new Object[]{this, str})).booleanValue();
        }
        HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
        return httpProxyCacheServer != null ? httpProxyCacheServer.isCached(str) : false;
    }

    /**
     * Returns true only when the server reports a client for this URL, and false for an empty URL
     * or a missing server.
     */
    public boolean isHasClientByUrl(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("10", new Object[]{this, str})).booleanValue();
        } else if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
            if (httpProxyCacheServer == null) {
                return false;
            }
            return httpProxyCacheServer.isHasClientByUrl(str);
        }
    }

    /**
     * Returns the server's answer for a non-empty URL, and false otherwise or when no server
     * exists.
     */
    public boolean isM3u8CacheExist(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("19", new Object[]{this, str})).booleanValue();
        }
        if (!TextUtils.isEmpty(str)) {
            HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
            if (httpProxyCacheServer != null) {
                return httpProxyCacheServer.isM3u8CacheExist(str);
            }
        }
        return false;
    }

    /**
     * With a listener set, caching requires both the listener's isShouldUseVideoCahe and the local
     * flag. Without one, the local flag alone decides.
     */
    public boolean isShouldUseCahe() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("7", new Object[]{this})).booleanValue();
        }
        IOrangeVideoCacheListener iOrangeVideoCacheListener = this.orangeVideoCacheListener;
        return iOrangeVideoCacheListener != null ? iOrangeVideoCacheListener.isShouldUseVideoCahe() && this.isDisUkseCache : this.isDisUkseCache;
    }

    public void processM3u8PreLoad(@NonNull String str, int i, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, str, Integer.valueOf(i), Boolean.valueOf(z)});
            return;
        }
        HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
        if (httpProxyCacheServer != null) {
            httpProxyCacheServer.processM3u8PreLoad(str, i, z);
        }
    }

    /**
     * As with the M3U8 preload, the URL, both ints and the flag are forwarded unchecked whenever a
     * server exists.
     */
    public void processPreDownLoad(@NonNull String str, int i, int i2, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, str, Integer.valueOf(i), Integer.valueOf(i2), Boolean.valueOf(z)});
            return;
        }
        HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
        if (httpProxyCacheServer != null) {
            httpProxyCacheServer.processPreDownLoad(str, i, i2, z);
        }
    }

    /**
     * Forwards the switch, URL and int to the server. An empty URL or a missing server makes this
     * a no-op.
     */
    public void setPreloadSwitch(boolean z, String str, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, Boolean.valueOf(z), str, Integer.valueOf(i)});
        } else if (TextUtils.isEmpty(str)) {
        } else {
            HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
            if (httpProxyCacheServer != null) {
                httpProxyCacheServer.setPreloadSwitch(z, str, i);
            }
        }
    }

    /**
     * Calls the server's shutdown if one was built. The field is not cleared afterwards.
     */
    public void shutdown() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
            return;
        }
        HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
        if (httpProxyCacheServer != null) {
            httpProxyCacheServer.shutdown();
        }
    }

    /**
     * Forwards the URL to the server's shutdownOneClient. An empty URL or a missing server is
     * ignored.
     */
    public void shutdownOneClient(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            iSurgeon.surgeon$dispatch("11", new Object[]{this, str});
        } else if (TextUtils.isEmpty(str)) {
        } else {
            HttpProxyCacheServer httpProxyCacheServer = this.httpProxyCacheServer;
            if (httpProxyCacheServer != null) {
                httpProxyCacheServer.shutdownOneClient(str);
            }
        }
    }

    /**
     * Resolves the URL to hand to the player. The original URL is returned when it is empty,
     * caching is off, no server exists, URLCheckUtils rejects it, or the server yields an empty
     * proxy URL.
     */
    public String getProxyUrl(String str, boolean z) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this, str, Boolean.valueOf(z)});
        } else if (TextUtils.isEmpty(str) || !this.isShouldUseCahe() || this.httpProxyCacheServer == null) {
            return str;
        } else {
            if (!URLCheckUtils.isUrlValid(str, this.orangeVideoCacheListener)) {
                Logger3.log(TAG, "cache 不合法");
                return str;
            }
            String proxyUrl = this.httpProxyCacheServer.getProxyUrl(str);
            if (TextUtils.isEmpty(proxyUrl)) {
                return str;
            }
            Logger3.log(TAG, "VideoCacheManager proxyUrl = " + proxyUrl);
            if (!proxyUrl.contains("file:///") || !z) {
                return proxyUrl;
            }
            // strip the "file://" scheme, keeping the absolute path
            return proxyUrl.substring(7);
        }
    }

    /**
     * CacheListener callback that has no effect apart from its dispatch branch.
     */
    @Override
    public void onCacheAvailable(File file, String str, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            iSurgeon.surgeon$dispatch("8", new Object[]{this, file, str, Integer.valueOf(i)});
        }
    }
}
