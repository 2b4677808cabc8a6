// Stand-in for the Weex container kit (com.alibaba.aliweex.cache): hit/miss counters of the page
// package cache; nothing is cached or reported here, so committing them does nothing.
package com.alibaba.aliweex.cache;

public class CachePerf {

    private static final CachePerf INSTANCE = new CachePerf();

    public static CachePerf getInstance() {
        return INSTANCE;
    }

    public void commit() {
    }
}
