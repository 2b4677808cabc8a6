/*
 * Adapts a DefaultLruDiskCache to the DiskCacheService contract: each public operation forwards
 * its arguments to the cache passed into the constructor and returns that cache's result
 * unchanged. Opening and closing the underlying cache happen only through open and close; onCreate
 * and onDestroy leave it untouched.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.common.cache.disk.lru.DefaultLruDiskCache;
import com.alipay.mobile.framework.service.common.DiskCacheService;

import pnf.this_.object.does.not.Exist;

/**
 * 磁盘缓存服务
 * 
 */
public class DiskCacheServiceImpl extends DiskCacheService {

    /**
     * Backing cache supplied by the constructor and never replaced, so every method here acts on
     * the same instance the creator may still hold.
     */
    private DefaultLruDiskCache mLruDiskCache;

    /**
     * The argument is stored as given with no null check; with a null cache every later call
     * throws NullPointerException.
     */
    public DiskCacheServiceImpl(DefaultLruDiskCache lruDiskCache) {
        mLruDiskCache = lruDiskCache;
    }

    /**
     * 获得缓存空间目录
     */
    @Override
    public String getDirectory() {
        Exist.mark(Exist.check() ? 1 : 0);
        return mLruDiskCache.getDirectory();
    }

    /**
     * 获得磁盘使用的总大小
     */
    @Override
    public long getSize() {
        Exist.mark(Exist.check() ? 1 : 0);
        return mLruDiskCache.getSize();
    }

    /**
     * 获得磁盘的最大可使用空间
     */

    @Override
    public long getMaxsize() {
        Exist.mark(Exist.check() ? 1 : 0);
        return mLruDiskCache.getMaxsize();
    }

    /**
     * Looks up the bytes stored for key under appKey; a CacheException from the disk cache reaches
     * the caller unchanged.
     */
    @Override
    public byte[] get(String appKey, String key) throws CacheException {
        Exist.mark(Exist.check() ? 1 : 0);
        return mLruDiskCache.get(appKey, key);
    }

    /**
     * 抛弃分组
     */
    @Override
    public void removeByGroup(String groupKey) {
        Exist.mark(Exist.check() ? 1 : 0);
        mLruDiskCache.removeByGroup(groupKey);
    }

    /**
     * 抛弃key的缓存
     */
    @Override
    public void remove(String key) {
        Exist.mark(Exist.check() ? 1 : 0);
        mLruDiskCache.remove(key);
    }
    
    /**
     * 存入磁盘
     */
    @Override
    public void put(String appKey, String group, String key,final byte[] value, long lastModified, long expires,String serializableObject){
        // lastModified, expires and serializableObject are passed through untouched; this service
        // interprets none of them.
        mLruDiskCache.put(appKey, group, key, value, lastModified,  expires, serializableObject);
    }

    /**
     * 关闭磁盘缓存
     * 
     */
    @Override
    public void close() {
        Exist.mark(Exist.check() ? 1 : 0);
        mLruDiskCache.close();
    }

    /**
     * 开启磁盘缓存
     */
    @Override
    public void open() {
        Exist.mark(Exist.check() ? 1 : 0);
        mLruDiskCache.open();
    }

    /**
     * Neither lifecycle hook opens or closes the disk cache.
     */
    @Override
    protected void onCreate(Bundle arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    @Override
    protected void onDestroy(Bundle arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    
}
