package com.alipay.playerservice.util;

import android.content.Context;

/** Stand-in for the wallet video SDK's helpers (see stubs/com/alipay/uplayer/MediaPlayerProxy): no client address or network kind is known; values are sent URL-encoded. */
public class PlayerUtil {
    public static String getClientIp(Context context) {
        return "";
    }

    public static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return java.net.URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return value;
        }
    }

    public static String getErrorString(Exception e) {
        return android.util.Log.getStackTraceString(e);
    }

    /** 1 Wi-Fi, 0 not known. */
    public static int getNetworkType(Context context) {
        return 0;
    }

    public static boolean isVid(String id) {
        return id != null && !id.isEmpty();
    }
}
