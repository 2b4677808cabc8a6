// Stand-in for the device-risk SDK (no package registry serves it): gives no device token; the init listener is told that no token was made.
package com.alipay.apmobilesecuritysdk.apdid;

import android.content.Context;

public class OneApdidBridge {
    public static String getOneData(Context context) {
        return null;
    }
}
