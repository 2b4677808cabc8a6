package com.alipay.camera2.util;

import android.content.Context;

/**
 * Cache of the camera2 characteristics. Stand-in: the scan service here opens no camera, so
 * nothing is read or kept.
 */
public class Camera2CharacteristicsCache {
    public Camera2CharacteristicsCache(Context context, boolean preload) {
    }
}
