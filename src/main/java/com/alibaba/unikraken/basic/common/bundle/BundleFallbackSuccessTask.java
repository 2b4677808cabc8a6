/*
 * Posted to the bundle channel's mainHandler after BundleFallbackTask's work completes; replies
 * success(null) on that task's result.
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleFallbackSuccessTask implements Runnable {
    final BundleFallbackTask outer;
    BundleFallbackSuccessTask(BundleFallbackTask bundleFallbackTask) {
        outer = bundleFallbackTask;
    }

    @Override
    public void run() {
        outer.result.success(null);
    }
}
