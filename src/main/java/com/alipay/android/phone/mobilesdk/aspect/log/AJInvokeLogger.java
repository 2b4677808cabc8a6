package com.alipay.android.phone.mobilesdk.aspect.log;

import android.hardware.Sensor;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Logs the privacy-relevant calls that the AspectJ processors see (permission uses and requests,
 * sensor listener changes) to the trace log.
 */
public final class AJInvokeLogger {

    private static final String TAG = "AJInvokeLogger";

    private static final AJInvokeLogger sInstance = new AJInvokeLogger();

    private AJInvokeLogger() {
    }

    public static AJInvokeLogger get() {
        return sInstance;
    }

    public void logPermissionUsage(String id) {
        LoggerFactory.getTraceLogger().info(TAG, "permission usage: " + id);
    }

    public void logSensorUsage(String action, int listener, Sensor sensor) {
        LoggerFactory.getTraceLogger().info(TAG, action + ", listener: " + listener
                + ", sensor: " + (sensor == null ? null : sensor.getName()));
    }
}
