/*
 * Posted when a bundle request throws; it replies with a null success rather than an error.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleErrorRunnable implements Runnable {

    final BundleRequestRunnable request;

    BundleErrorRunnable(BundleRequestRunnable request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.result.success(null);
    }
}
