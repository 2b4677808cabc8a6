package com.alipay.mobile.nebulax.integration.mpaas;

/**
 * Task that doInit schedules three seconds later in the main process to register the package cache
 * cleaners.
 */
final class NebulaServiceImpl$3 implements Runnable {
    final NebulaServiceImpl service;


    NebulaServiceImpl$3(NebulaServiceImpl service) {
        this.service = service;
    }
    @Override
    public final void run() {
        service.registerCacheCleaners();
    }
}
