package com.alipay.mobile.nebulax.integration.mpaas;

/**
 * Runnable posted to the main thread by the background init task so that container activity
 * pre-creation runs there.
 */
final class NebulaServiceImpl$2$1 implements Runnable {
    final NebulaServiceImpl$2 initTask;

    NebulaServiceImpl$2$1(NebulaServiceImpl$2 initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void run() {
        initTask.service.preCreateActivity();
    }
}
