/*
 * Callback registered for every compatibility event; each firing calls doInit, whose atomic flag
 * lets only the first call do work, and then returns false.
 */
package com.alipay.mobile.nebulax.integration.mpaas;

import android.os.Bundle;

import com.alipay.mobile.nebulax.NebulaXCompat;

final class NebulaServiceImpl$1 implements NebulaXCompat.Handler {
    final NebulaServiceImpl service;


    NebulaServiceImpl$1(NebulaServiceImpl service) {
        this.service = service;
    }
    @Override
    public final boolean handleEvent(NebulaXCompat.Event e, Bundle data) {
        service.doInit();
        return false;
    }
}
