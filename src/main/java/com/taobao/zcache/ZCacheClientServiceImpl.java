/*
 * Wraps the listener in an ApmEventForwarder and registers it with ApmManager; a
 * NoClassDefFoundError is caught, so registration does nothing when those classes are missing.
 */
package com.taobao.zcache;

import androidx.annotation.NonNull;

import com.taobao.application.common.ApmManager;

public class ZCacheClientServiceImpl implements IZCacheClientService {
    @Override
    public void addClientEventListener(@NonNull IZCacheClientListener listener) {
        try {
            ApmManager.addApmEventListener(new ApmEventForwarder(this, listener));
        } catch (NoClassDefFoundError ignore) {
        }
    }
}
