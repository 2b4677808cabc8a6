/*
 * Answers the originating cache lookup with a null success, so the caller receives no bytes.
 */
package com.alibaba.unikraken.basic.common.bundle;

class CacheEmptyRunnable implements Runnable {

    final CacheCallback callback;

    CacheEmptyRunnable(CacheCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.request.result.success(null);
    }
}
