// Stand-in for the native-card engine's script-context bridge (com.antfin.cube.cubebridge.api): no card engine runs, so attached contexts are only recorded.
package com.antfin.cube.cubebridge.api;

import android.os.HandlerThread;

import java.util.concurrent.ConcurrentHashMap;

public final class CKJSContextProxy {
    private static final ConcurrentHashMap<String, Object> CONTEXTS = new ConcurrentHashMap<>();

    private CKJSContextProxy() {
    }

    public static void onAttachJSContext(String instanceId, HandlerThread thread, Object engine, Object jsContext, boolean isAppxContext) {
        if (instanceId != null && jsContext != null) {
            CONTEXTS.put(instanceId, jsContext);
        }
    }

    public static void onAfterEvaluateScript(Object engine, Object jsContext, boolean isAppxContext) {
    }
}
