package com.yunos.tvhelper.idc.biz.detect;

// Posted to the main thread when the detection connection cannot be created.
class FailCallback implements Runnable {
    /**
     * This is the detector that created the callback and posts it on failure.
     */
    final IdcDetector outer;

    FailCallback(IdcDetector outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
    }
}
