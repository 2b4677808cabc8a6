/*
 * Posted to the main thread by LocationController.authLocation, this starts one authorization
 * round trip. It stops early if the controller is destroyed or its map is hidden. Otherwise it
 * calls the bridge API chosen by config, with empty params and a fresh unique id. An
 * AuthLocationCallback bound to this runnable receives the result.
 */
package com.alibaba.ariver.commonability.map.app.core.controller;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.bridge.model.NativeCallContext;
import com.alibaba.ariver.engine.common.bridge.DefaultApiContext;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

public class AuthLocationRunnable implements Runnable {
    private static final String TAG = "RVEmbedMapView";

    final LocationController controller;

    AuthLocationRunnable(LocationController o) {
        this.controller = o;
    }

    @Override
    public void run() {
        if (controller.mDestroyed) {
            RVLogger.d(TAG, "run authLocation when destroyed");
            return;
        }
        if (!controller.mMapContainer.renderController.isShowing()) {
            RVLogger.d(TAG, "run authLocation when hidden");
            return;
        }

        try {
            // 根据配置选择授权定位所调用的bridge接口
            String method = controller.mMapContainer.configController.isMapAuthLocationByLbs() ? "getCurrentLocation" : "authMapLocation";

            final Page page = controller.mMapContainer.getPage();
            final NativeCallContext callContext = new NativeCallContext.Builder()
                    .node(page)
                    .name(method)
                    .params(new JSONObject())
                    .id(String.valueOf(NativeCallContext.generateUniqueId()))
                    .build();
            // The callback keeps this runnable so that later tasks can reach the same controller.
            AuthLocationCallback callback = new AuthLocationCallback(this);
            new DefaultApiContext(page, callContext.getPluginId()).callBridgeApi(callContext, callback, true);
        } catch (Throwable e) {
            // Any failure while building or sending the call clears the in-flight flag, so the
            // next authLocation can retry instead of reporting "running" forever.
            RVLogger.e(TAG, e);
            controller.mAuthMapLocationRunning.set(false);
        }
    }
}
