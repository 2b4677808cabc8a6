/*
 * Delivers the bytes returned by the cache lookup to the original request's result as a success,
 * passing the stored array unchanged.
 */
package com.alibaba.unikraken.basic.common.bundle;

class CacheSuccessRunnable implements Runnable {

    final CacheCallback callback;
    final byte[] finalBytes;

    CacheSuccessRunnable(CacheCallback callback, byte[] bs) {
        this.callback = callback;
        this.finalBytes = bs;
    }

    @Override
    public void run() {
        callback.request.result.success(finalBytes);
    }
}
