// Stand-in for the Weex container kit (com.alibaba.aliweex.cache): the cache of downloaded page
// packages; no package is ever downloaded here, so it holds nothing and releasing it does nothing.
package com.alibaba.aliweex.cache;

public class PackageCache {

    private static final PackageCache INSTANCE = new PackageCache();

    public static PackageCache getInstance() {
        return INSTANCE;
    }

    public void release() {
    }
}
