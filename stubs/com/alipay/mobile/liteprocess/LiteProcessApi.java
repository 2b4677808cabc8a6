// Stand-in for the mini-app container (lite processes): no lite process runs here.
package com.alipay.mobile.liteprocess;

public final class LiteProcessApi {
    private LiteProcessApi() {
    }

    public static void resetSelfInClient() {
    }

    public static void stopSelfInClient() {
    }
}
