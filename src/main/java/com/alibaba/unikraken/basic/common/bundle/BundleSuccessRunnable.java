/*
 * Delivers the fetched bundle bytes to the original request's result as a success, passing the
 * stored array unchanged.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleSuccessRunnable implements Runnable {

    final BundleCallback callback;
    final byte[] finalBytes;

    BundleSuccessRunnable(BundleCallback callback, byte[] bs) {
        this.callback = callback;
        this.finalBytes = bs;
    }

    @Override
    public void run() {
        callback.request.result.success(finalBytes);
    }
}
