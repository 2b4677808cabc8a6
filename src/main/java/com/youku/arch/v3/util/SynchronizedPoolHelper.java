package com.youku.arch.v3.util;

import androidx.core.util.Pools;

/**
 * Lends StringBuilders from a small shared pool; recycle empties one and gives it back.
 */
public class SynchronizedPoolHelper {

    private static final Pools.SynchronizedPool<StringBuilder> sPool = new Pools.SynchronizedPool<>(8);

    public static StringBuilder obtainStringBuilder() {
        StringBuilder builder = sPool.acquire();
        return builder != null ? builder : new StringBuilder();
    }

    public static void recycleStringBuilder(StringBuilder builder) {
        if (builder != null) {
            builder.setLength(0);
            sPool.release(builder);
        }
    }
}
