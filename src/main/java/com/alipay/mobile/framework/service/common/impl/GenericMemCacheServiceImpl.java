/*
 * Exposes an LruMemCache as the generic in-memory object cache service, forwarding each call to
 * the cache given in the constructor and returning its result unchanged. Entries are put under an
 * appKey, a group and a key. get takes appKey and key, remove takes only key, and removeByGroup
 * drops a whole group at once. The lifecycle callbacks leave the cache as it is.
 */
package com.alipay.mobile.framework.service.common.impl;

import android.os.Bundle;

import com.alipay.mobile.framework.service.common.GenericMemCacheService;

import pnf.this_.object.does.not.Exist;

import unnamed.LruMemCache;

/**
 * 缓存服务
 * 
 */
public class GenericMemCacheServiceImpl extends GenericMemCacheService {

    private LruMemCache mLruMemCache;

    public GenericMemCacheServiceImpl(LruMemCache lruMemCache) {
       mLruMemCache = lruMemCache;
    }

    @Override
    protected void onCreate(Bundle arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

    /**
     * 抛弃分组
     */
    @Override
    public void removeByGroup(String groupKey) {
        Exist.mark(Exist.check() ? 1 : 0);
        mLruMemCache.removeByGroup(groupKey);
    };

    /**
     * 抛弃key的缓存
     */
    @Override
    public Object remove(String key) {
        Exist.mark(Exist.check() ? 1 : 0);
        return mLruMemCache.remove(key);
    }

    /**
     * Values come back typed as Object, so callers cast to the type they stored.
     */
    @Override
    public Object get(String appKey, String key) {
        Exist.mark(Exist.check() ? 1 : 0);
        return mLruMemCache.get(appKey, key);
    }

    @Override
    public void put(String appKey, String group, String key, Object value) {
        Exist.mark(Exist.check() ? 1 : 0);
    	mLruMemCache.put(appKey, group, key, value);
    }

    @Override
    protected void onDestroy(Bundle arg0) {
        Exist.mark(Exist.check() ? 1 : 0);
    }

}
