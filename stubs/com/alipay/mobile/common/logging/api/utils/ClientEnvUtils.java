// Stand-in for the client log SDK's environment checks (no package registry serves it):
// this app is not the SDK's "inside" host.
package com.alipay.mobile.common.logging.api.utils;

public final class ClientEnvUtils {
    private ClientEnvUtils() {
    }

    public static boolean isAppInside() {
        return false;
    }
}
