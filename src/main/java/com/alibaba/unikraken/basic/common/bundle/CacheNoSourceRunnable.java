/*
 * Posted when the channel has no source for cache lookups; it completes the request with a null
 * success.
 */
package com.alibaba.unikraken.basic.common.bundle;

class CacheNoSourceRunnable implements Runnable {

    final CacheRequestRunnable request;

    CacheNoSourceRunnable(CacheRequestRunnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.result.success(null);
    }
}
