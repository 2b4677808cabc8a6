/*
 * Abstract contract for a disk byte cache: entries are stored by url with an owner, a group, a
 * create time, a validity period and a content type, read back by owner and url, and removed one
 * url or one whole group at a time. getSize and getMaxsize report space in use and its limit.
 */
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.cache.disk.CacheException;
import com.alipay.mobile.framework.service.ext.ExternalService;

/** A byte cache on disk, keyed by url and grouped by owner and group. */
public abstract class DiskCacheService extends ExternalService {

    public abstract String getDirectory();

    public abstract long getSize();

    public abstract long getMaxsize();

    /**
     * A failed read is reported as CacheException instead of a null result.
     */
    public abstract byte[] get(String owner, String url) throws CacheException;

    public abstract void remove(String url);

    public abstract void removeByGroup(String group);

    public abstract void put(String owner, String group, String url, byte[] data, long createTime, long period,
                             String contentType);

    public abstract void close();

    public abstract void open();
}
