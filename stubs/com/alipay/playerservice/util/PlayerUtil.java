package com.alipay.playerservice.util;

import android.content.Context;

/** Stand-in for the wallet video SDK's helpers (see BasePlayerImpl): no client address is known. */
public class PlayerUtil {
    public static String getClientIp(Context context) {
        return "";
    }
}
