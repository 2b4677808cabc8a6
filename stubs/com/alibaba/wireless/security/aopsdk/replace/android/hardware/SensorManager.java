/*
 * Stand-in for the security SDK's API-call wrappers (com.alibaba.wireless.security.aopsdk), which no
 * registry serves: each wrapper makes the platform call that it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.hardware;

import android.hardware.Sensor;

public final class SensorManager {
    private SensorManager() {
    }

    public static Sensor getDefaultSensor(android.hardware.SensorManager manager, int type) {
        return manager.getDefaultSensor(type);
    }
}
