// Stand-in for the mini-app container (resources): the cube engine's single-page apps (none here).
package com.alipay.mobile.nebulax.resource.api.cube;

public final class CubeUtils {
    private CubeUtils() {
    }

    public static boolean isCubeSpaAppId(String appId) {
        return false;
    }
}
