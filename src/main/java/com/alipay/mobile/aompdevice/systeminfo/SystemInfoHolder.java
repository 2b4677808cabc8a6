package com.alipay.mobile.aompdevice.systeminfo;

/**
 * The last system values the device module has seen; the battery receiver keeps batteryLevel (a
 * percentage) up to date.
 */
public class SystemInfoHolder {
    public static final String TAG = "SystemInfoHolder";

    public static volatile int batteryLevel;
}
