package com.alibaba.aliweex;

import android.content.Context;

import com.alibaba.aliweex.cache.CachePerf;
import com.alibaba.aliweex.cache.PackageCache;
import com.taobao.weex.WXSDKInstance;

/**
 * AliWXSDKInstance：在 b() 中同时处理 PackageCache 与 CachePerf 的 WXSDKInstance
 */

public class AliWXSDKInstance extends WXSDKInstance {


    public AliWXSDKInstance(Context context) {
        super(context);
    }

    @Override
    protected WXSDKInstance a() {
        // Returns this subclass, so instances created here also get the extra steps in b().
        return new AliWXSDKInstance(p());
    }

    @Override
    public synchronized void b() {
        // The superclass step runs first, then PackageCache and CachePerf each run c().
        super.b();
        PackageCache.a().c();
        CachePerf.a().c();
    }

}
