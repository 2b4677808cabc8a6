/*
 * Answers the originating bundle request with a null success, so the caller receives no bytes
 * rather than an error.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleEmptyRunnable implements Runnable {

    final BundleCallback callback;

    BundleEmptyRunnable(BundleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.request.result.success(null);
    }
}
