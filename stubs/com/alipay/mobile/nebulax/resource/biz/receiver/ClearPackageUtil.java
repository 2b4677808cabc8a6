// Stand-in for the mini-app container's resource layer (package cleanup): the container is not in this build;
// no package is ever installed here, so there is none to clear.
package com.alipay.mobile.nebulax.resource.biz.receiver;

public final class ClearPackageUtil {
    private ClearPackageUtil() {
    }

    public static void clearUnusedAppPackage() {
    }
}
