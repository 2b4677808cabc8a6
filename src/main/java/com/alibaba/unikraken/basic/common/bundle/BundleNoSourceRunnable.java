/*
 * Posted when the channel has no bundle source; it completes the request with a null success.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleNoSourceRunnable implements Runnable {

    final BundleRequestRunnable request;

    BundleNoSourceRunnable(BundleRequestRunnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.result.success(null);
    }
}
