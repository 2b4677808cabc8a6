// Stand-in for the client log SDK: crash report head info (no crash reporter here).
package com.alipay.mobile.common.logging;

public final class CrashBridge {
    private CrashBridge() {
    }

    public static void addCrashHeadInfo(String key, String value) {
    }
}
