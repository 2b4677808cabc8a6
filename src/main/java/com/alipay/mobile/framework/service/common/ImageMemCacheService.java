package com.alipay.mobile.framework.service.common;

import android.graphics.Bitmap;

import com.alipay.mobile.framework.service.ext.ExternalService;

/** A bitmap cache in memory, keyed by url and grouped by owner and group. */
public abstract class ImageMemCacheService extends ExternalService {

    public abstract long getSize();

    public abstract long getMaxsize();

    public abstract void removeByGroup(String group);

    public abstract Bitmap remove(String key);

    public abstract Bitmap get(String owner, String key);

    public abstract void put(String owner, String group, String key, Bitmap value);
}
