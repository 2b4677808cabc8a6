/*
 * Stand-in for the security SDK's API-call wrappers (com.alibaba.wireless.security.aopsdk), which no
 * registry serves: each wrapper makes the platform call that it wraps.
 */
package com.alibaba.wireless.security.aopsdk.replace.android.telephony;

public final class TelephonyManager {
    private TelephonyManager() {
    }

    public static int getSimState(android.telephony.TelephonyManager manager) {
        return manager.getSimState();
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkType(android.telephony.TelephonyManager manager) {
        return manager.getNetworkType();
    }
}
