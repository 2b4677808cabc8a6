// Stand-in for the mini-app container's resource layer (app-info upload): the container is not in this build;
// it uploads nothing (no run reaches a server).
package com.alipay.mobile.nebulax.resource.biz.receiver;

public final class AppInfoUploadUtil {
    private AppInfoUploadUtil() {
    }

    public static void uploadAllAppInfo() {
    }
}
