/*
 * Posted when a cache lookup throws; it replies with a null success, not an error.
 */
package com.alibaba.unikraken.basic.common.bundle;

class CacheErrorRunnable implements Runnable {

    final CacheRequestRunnable request;

    CacheErrorRunnable(CacheRequestRunnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.result.success(null);
    }
}
