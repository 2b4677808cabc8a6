// Stand-in for the web/mini-app container (runtime checks): the container is not in this build;
// this app is not the container's "inside" host.
package com.alipay.mobile.nebula.util;

public final class InsideUtils {
    private InsideUtils() {
    }

    public enum EngineType {
        H5, CUBE
    }

    public static EngineType getEngineType() {
        return EngineType.H5;
    }

    public static boolean isInside() {
        return false;
    }
}
