package com.alibaba.aliweex;

import android.content.Context;

import com.alibaba.aliweex.cache.CachePerf;
import com.alibaba.aliweex.cache.PackageCache;
import com.taobao.weex.WXSDKInstance;

/**
 * AliWXSDKInstance：在 destroy() 中同时处理 PackageCache 与 CachePerf 的 WXSDKInstance
 */

public class AliWXSDKInstance extends WXSDKInstance {


    public AliWXSDKInstance(Context context) {
        super(context);
    }

    @Override
    protected WXSDKInstance newNestedInstance() {
        // Returns this subclass, so instances created here also get the extra steps in destroy().
        return new AliWXSDKInstance(getContext());
    }

    @Override
    public synchronized void destroy() {
        // The superclass step runs first, then PackageCache and CachePerf each run their own step (release / commit).
        super.destroy();
        PackageCache.getInstance().release();
        CachePerf.getInstance().commit();
    }

}
