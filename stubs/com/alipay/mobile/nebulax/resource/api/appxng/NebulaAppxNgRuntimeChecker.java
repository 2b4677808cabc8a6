// Stand-in for the mini-app container (resources): the new mini-app framework runtime is off here.
package com.alipay.mobile.nebulax.resource.api.appxng;

public final class NebulaAppxNgRuntimeChecker {
    public enum Type {
        NONE, PART, ALL
    }

    private NebulaAppxNgRuntimeChecker() {
    }

    public static Type getSwitchType() {
        return Type.NONE;
    }
}
