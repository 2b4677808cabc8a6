// Stand-in for the mini-app container (Nebula-X integration): whether the current process runs it.
package com.alipay.mobile.nebulax;

public final class NebulaXCompat {
    public static boolean isCurrentNebulaX;

    private NebulaXCompat() {
    }
}
