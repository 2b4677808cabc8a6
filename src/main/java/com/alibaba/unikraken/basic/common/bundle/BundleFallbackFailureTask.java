/*
 * Posted to the bundle channel's mainHandler when BundleFallbackTask's work throws; completes that
 * task's channel result with success(null).
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleFallbackFailureTask implements Runnable {
    final BundleFallbackTask outer;
    BundleFallbackFailureTask(BundleFallbackTask bundleFallbackTask) {
        outer = bundleFallbackTask;
    }


    @Override
    public void run() {
        outer.result.success(null);
    }
}
