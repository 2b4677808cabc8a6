package com.youku.playerservice.axp.utils;

import android.content.Context;
import android.os.Build;

/**
 * Small helpers of the player service.
 */
public class Utils {
    public static int parseInt(String str, int defaultValue) {
        return NumberUtils.parseInt(str, defaultValue);
    }

    /** The device's hardware (chipset) name as the system reports it. */
    public static String getCpuName(Context context) {
        return Build.HARDWARE;
    }
}
