/*
 * Hands out process-wide unique, increasing ids from an atomic counter, safe across threads; the
 * first id is 1.
 */
package com.youku.kubus;

import java.util.concurrent.atomic.AtomicLong;

public class IdGenerator {
    private volatile static AtomicLong counter = new AtomicLong(0);

    public static long nextId() {
        return counter.incrementAndGet();
    }
}
