package com.alipay.playerservice.util;

import android.content.Context;

/* Stand-in for the wallet video SDK's lookup switches: the second lookup version is off. */
public class UpsSwitch {
    public static boolean isV2Enabled() { return false; }

    public static String getV2Config(Context context) { return null; }
}
