/*
 * Stand-in for the security SDK's wrapper of the device-id service (com.alibaba.openid), which no
 * registry serves: this device has no OAID provider, so there is no OAID.
 */
package com.alibaba.wireless.security.aopsdk.replace.com.alibaba.openid;

import android.content.Context;

public final class OpenDeviceId {
    private OpenDeviceId() {
    }

    public static String getOAID(Context context) {
        return null;
    }
}
