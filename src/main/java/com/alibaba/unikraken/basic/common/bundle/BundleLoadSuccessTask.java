/*
 * Posted to the bundle channel's mainHandler once BundleLoadTask's work completes; answers that
 * task's result with success(null).
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleLoadSuccessTask implements Runnable {
    final BundleLoadTask outer;
    BundleLoadSuccessTask(BundleLoadTask bundleLoadTask) {
        outer = bundleLoadTask;
    }

    @Override
    public void run() {
        outer.result.success(null);
    }
}
