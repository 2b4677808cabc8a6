package com.taobao.movie.android.videocache;

import android.util.LruCache;

import com.taobao.movie.android.videocache.file.LruDiskUsage;
import com.taobao.movie.android.videocache.m3u8.M3U8NewCacheData;
import com.taobao.movie.android.videocache.sourcestorage.SourceInfoStorage;

import java.io.File;

/**
 * Settings of one proxy server: where files go, how much disk they may take, and the in-memory
 * cache of rewritten m3u8 playlists.
 */
public class Config {

    /**
     * Rewritten playlists by original url; clearM3U8InnerCache trims it to 0.
     */
    public final LruCache<String, M3U8NewCacheData> mLruCacheM3u8 = new LruCache<>(20);
    public final boolean isOptimizeRequest;
    final File cacheRoot;
    final LruDiskUsage diskUsage;
    final SourceInfoStorage sourceInfoStorage;

    Config(File cacheRoot, LruDiskUsage diskUsage, SourceInfoStorage sourceInfoStorage, boolean isOptimizeRequest) {
        this.cacheRoot = cacheRoot;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.isOptimizeRequest = isOptimizeRequest;
    }

    /**
     * The file that holds the url once it is complete: the md5 of the url, with the url's extension.
     */
    File generateCacheFile(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        String extension = dot > slash && path.length() - dot <= 5 ? path.substring(dot) : "";
        return new File(cacheRoot, ProxyCacheUtils.computeMD5(url) + extension);
    }
}
