/*
 * Receives the result of the location-authorization bridge call started by AuthLocationRunnable
 * and routes it to the controller on the main thread. It clears the controller's in-flight flag
 * and drops the result if the controller is destroyed or its map is hidden. Otherwise it posts a
 * success or failure task, chosen by the error code.
 */
package com.alibaba.ariver.commonability.map.app.core.controller;

import com.alibaba.ariver.engine.api.bridge.model.SendToNativeCallback;
import com.alibaba.ariver.kernel.common.utils.ExecutorUtils;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

public class AuthLocationCallback implements SendToNativeCallback {
    private static final String TAG = "RVEmbedMapView";

    final AuthLocationRunnable runnable;

    AuthLocationCallback(AuthLocationRunnable o) {
        this.runnable = o;
    }

    @Override
    public void onCallback(JSONObject object, boolean success) {
        // Cleared before the early returns, so a later authLocation call can start a new request.
        runnable.controller.mAuthMapLocationRunning.set(false);
        if (runnable.controller.mMapContainer.debuggable) {
            RVLogger.d(TAG, "authLocation: " + object);
        }
        if (runnable.controller.mDestroyed) {
            RVLogger.d(TAG, "onAuthLocationSuccess when destroyed");
            return;
        }
        if (!runnable.controller.mMapContainer.renderController.isShowing()) {
            RVLogger.d(TAG, "onAuthLocationSuccess when hidden");
            return;
        }

        // A missing "error" key reads as 0, so an empty object counts as success; only 5, 2002 and
        // 2001 take the failure path.
        final int errorCode = JSONUtils.getInt(object, "error", 0);

        if (errorCode != 5 && errorCode != LocationController.ERROR_CODE_SILENT_DENY && errorCode != 2001) {
            ExecutorUtils.runOnMain(new AuthLocationSuccessTask(this));
        } else {
            RVLogger.d(TAG, "authLocation failed");
            ExecutorUtils.runOnMain(new AuthLocationFailedTask(this));
        }
    }
}
