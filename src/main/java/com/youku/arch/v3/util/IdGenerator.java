package com.youku.arch.v3.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out request ids, unique for the life of the process.
 */
public class IdGenerator {

    private static final AtomicLong sId = new AtomicLong(System.currentTimeMillis());

    public static long getId() {
        return sId.incrementAndGet();
    }
}
