// Stand-in for the scan kit's camera-2 characteristics cache (com.alipay.camera2.util): reads each camera's characteristics once, on creation.
package com.alipay.camera2.util;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import java.util.concurrent.ConcurrentHashMap;

public class Camera2CharacteristicsCache {
    private static final ConcurrentHashMap<String, CameraCharacteristics> CACHE = new ConcurrentHashMap<>();

    public Camera2CharacteristicsCache(Context context, boolean preload) {
        if (!preload || context == null) {
            return;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            if (manager == null) {
                return;
            }
            for (String id : manager.getCameraIdList()) {
                CACHE.put(id, manager.getCameraCharacteristics(id));
            }
        } catch (Exception e) {
            CACHE.clear();
        }
    }

    public static CameraCharacteristics get(String cameraId) {
        return cameraId == null ? null : CACHE.get(cameraId);
    }
}
