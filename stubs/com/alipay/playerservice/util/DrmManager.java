package com.alipay.playerservice.util;

import android.content.Context;

/* Stand-in for the wallet's security guard behind the video SDK's key exchange: no key is available. */
public class DrmManager {
    public static String getKeyIndex(Context context) { return ""; }

    public static String staticSafeEncrypt(Context context, String keyIndex, String data) { return ""; }
}
