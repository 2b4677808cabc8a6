/*
 * Posted to the bundle channel's mainHandler when BundleLoadTask throws; answers that task's
 * result with success(null).
 */
package com.alibaba.unikraken.basic.common.bundle;

class BundleLoadFailureTask implements Runnable {
    final BundleLoadTask outer;
    BundleLoadFailureTask(BundleLoadTask bundleLoadTask) {
        outer = bundleLoadTask;
    }


    @Override
    public void run() {
        outer.result.success(null);
    }
}
